/*
 * Ordered layer types used to place layers and touch listeners; getNext and getPrev step through
 * the declaration order.
 */
package talroVel.basic;

public enum ElfType implements LayerType {
    
	
	BOTTON_LAYER,BACKGROUND_BELOW,BACKGROUND,BACKGROUND_ABOVE,
	
	MEDIUM_SHOT_BELOW,MEDIUM_SHOT,MEDIUM_SHOT_ABOVE,
	
	FOREGROUND_BELOW,FOREGROUND,FOREGROUND_ABOVE,
	
	PAUSE,ADVIEW,TOP_LAYER,FOREGROUND_BUTTON,FOREGROUND_AREA,SHIELDED, 
	
	GESTURE_ABOVE,GESTURE,GESTURE_BELOW, 
	
	BUTTON_ABOVE,BUTTON,BUTTON_BELOW,
	
	AREA_ABOVE,AREA,ARE_BELOW,BACKGROUND_BUTTON,BACKGROUND_AREA;
	
	/**
	 * Returns the next constant in declaration order, for example BACKGROUND gives
	 * BACKGROUND_ABOVE; the last constant returns itself.
	 */
	public final LayerType getNext()
	{
		for(int i=0;i<values().length - 1;i++){
			if(values()[i]==this)
				return values()[i+1];
		}
		return values()[values().length - 1];
	}
	
	/**
	 * Returns the previous constant, for example BACKGROUND gives BACKGROUND_BELOW; the first
	 * constant returns itself.
	 */
	public final LayerType getPrev()
	{
		for(int i=1;i<values().length;i++){
			if(values()[i]==this)
				return values()[i-1];
		}
		return values()[0];
	}
}
