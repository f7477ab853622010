package com.cylavo.crossFruit.game;

import com.cylavo.crossFruit.R;

/**
 * Stores resource IDs for the dragon animations.
 * 记录了每条恐龙的关键动作帧对应的图片编号
 */
final class DragonResids {

    /**
     * Every dragon follows the same layout. Walk uses frames 01 to 07, and Finish starts on 07 so
     * it continues from the walk. Pose and Flinch start and end on 01, so the dragon returns to
     * its resting frame.
     */
    public static final int[]
        dragon1Walk = {R.drawable.dragon1_01,R.drawable.dragon1_02
    		,R.drawable.dragon1_03,R.drawable.dragon1_04
    		,R.drawable.dragon1_05,R.drawable.dragon1_06
    		,R.drawable.dragon1_07},
    	
    	dragon1Finish = {R.drawable.dragon1_07
    		,R.drawable.dragon1_08},

    	dragon1Pose = {R.drawable.dragon1_01
    		, R.drawable.dragon1_11
    		, R.drawable.dragon1_01},
    		
    	dragon1Flinch = {R.drawable.dragon1_01
    		, R.drawable.dragon1_10
    		, R.drawable.dragon1_01};
    	
    /**
     * This must keep the same array lengths and frame order as dragon1.
     */
    public static final int[]
        dragon2Walk = {R.drawable.dragon2_01,R.drawable.dragon2_02
    		,R.drawable.dragon2_03,R.drawable.dragon2_04
    		,R.drawable.dragon2_05,R.drawable.dragon2_06
    		,R.drawable.dragon2_07},
    	
    	dragon2Finish = {R.drawable.dragon2_07
    		,R.drawable.dragon2_08},

    	dragon2Pose = {R.drawable.dragon2_01
    		, R.drawable.dragon2_11
    		, R.drawable.dragon2_01},
    		
    	dragon2Flinch = {R.drawable.dragon2_01
    		, R.drawable.dragon2_10
    		, R.drawable.dragon2_01};
    	
    /**
     * This must keep the same array lengths and frame order as dragon1.
     */
    public static final int[]
        dragon3Walk = {R.drawable.dragon3_01,R.drawable.dragon3_02
    		,R.drawable.dragon3_03,R.drawable.dragon3_04
    		,R.drawable.dragon3_05,R.drawable.dragon3_06
    		,R.drawable.dragon3_07},
    	
    	dragon3Finish = {R.drawable.dragon3_07
    		,R.drawable.dragon3_08},

    	dragon3Pose = {R.drawable.dragon3_01
    		, R.drawable.dragon3_11
    		, R.drawable.dragon3_01},
    		
    	dragon3Flinch = {R.drawable.dragon3_01
    		, R.drawable.dragon3_10
    		, R.drawable.dragon3_01};

    /**
     * This must keep the same array lengths and frame order as dragon1.
     */
    public static final int[]
        dragon4Walk = {R.drawable.dragon4_01,R.drawable.dragon4_02
			,R.drawable.dragon4_03,R.drawable.dragon4_04
			,R.drawable.dragon4_05,R.drawable.dragon4_06
			,R.drawable.dragon4_07},
	
		dragon4Finish = {R.drawable.dragon4_07
			,R.drawable.dragon4_08},

		dragon4Pose = {R.drawable.dragon4_01
			, R.drawable.dragon4_11
			, R.drawable.dragon4_01},
			
		dragon4Flinch = {R.drawable.dragon4_01
			, R.drawable.dragon4_10
			, R.drawable.dragon4_01};
		
    /**
     * This must keep the same array lengths and frame order as dragon1.
     */
    public static final int[]
        dragon5Walk = {R.drawable.dragon5_01,R.drawable.dragon5_02
			,R.drawable.dragon5_03,R.drawable.dragon5_04
			,R.drawable.dragon5_05,R.drawable.dragon5_06
			,R.drawable.dragon5_07},
	
		dragon5Finish = {R.drawable.dragon5_07
			,R.drawable.dragon5_08},

		dragon5Pose = {R.drawable.dragon5_01
			, R.drawable.dragon5_11
			, R.drawable.dragon5_01},
			
		dragon5Flinch = {R.drawable.dragon5_01
			, R.drawable.dragon5_10
			, R.drawable.dragon5_01};
}
