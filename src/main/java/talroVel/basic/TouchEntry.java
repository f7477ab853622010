/*
 * Pairs a touch listener with the layer type whose ordinal sets its place in dispatch order.
 */
package talroVel.basic;

/**
 * 触屏监听项
 */
final class TouchEntry {
	private TouchDispatcher dispatcher;
	LayerType layerType;
	TouchListener listener;
	
	public TouchEntry(TouchDispatcher dispatcher, TouchListener listener,
			LayerType layerType) {
		this.dispatcher = dispatcher;
		this.listener = listener;
		this.layerType = layerType;
	}
}
