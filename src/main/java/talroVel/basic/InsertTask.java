package talroVel.basic;

/**
 * 插入层的任务
 */
final class InsertTask implements Runnable  {
	/** 对应的层管理器 */
	private LayerManager manager;
	/** 需要插入的层 */
	private final TransformLayer layer;

	/**
	 * 创建一个新的层插入任务
	 * @param manager 管理器对象
	 * @param layer 层对象
	 */
	InsertTask(LayerManager manager, TransformLayer layer) {
		this.manager = manager;
		this.layer = layer;
	}
	
	/**
	 * 将层对象插入到层序列中合适的位置，保证层序列是按顺序排列的
	 */
	@Override
	public final void run() {
		// Runs during the scheduler's update and inserts the layer in layer-index order.
		LayerManager.insertLayer(manager, layer);
	}
}
