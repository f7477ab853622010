/*
 * Supplies the ordinal that orders layers, sprites and touch listeners, lowest first.
 */
package talroVel.basic;

/**
 * 层类型接口
 * 可以直接实现该接口来定义额外的层
 */
public interface LayerType {
	public int ordinal();
}
