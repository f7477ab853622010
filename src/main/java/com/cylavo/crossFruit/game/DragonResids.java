/*
 * Lists five sets of frame resource ids, one set per dragon. Each set has Eat, Sneeze, Stay and
 * Wave sequences, and all five follow the same frame numbering. Sneeze starts on frame 07, the
 * frame where Eat ends, so a sneeze can follow an eat without a jump. The arrays are public static
 * final, but Java still allows their elements to be written. Every reader shares the same array,
 * so no caller should change an entry.
 */
package com.cylavo.crossFruit.game;

import com.cylavo.crossFruit.R;

/**
 * Stores resource IDs for the dragon animations.
 * 记录了每条恐龙的关键动作帧对应的图片编号
 */
final class DragonResids {

    /**
     * Every dragon follows the same layout. Eat uses frames 01 to 07, and Sneeze frames 07 and
     * 08. Stay and Wave start and end on 01, so the dragon returns to
     * its resting frame.
     */
    public static final int[]
        dragon1Eat = {R.drawable.dragon1_01,R.drawable.dragon1_02
    		,R.drawable.dragon1_03,R.drawable.dragon1_04
    		,R.drawable.dragon1_05,R.drawable.dragon1_06
    		,R.drawable.dragon1_07},
    	
    	dragon1Sneeze = {R.drawable.dragon1_07
    		,R.drawable.dragon1_08},

    	dragon1Stay = {R.drawable.dragon1_01
    		, R.drawable.dragon1_11
    		, R.drawable.dragon1_01},
    		
    	dragon1Wave = {R.drawable.dragon1_01
    		, R.drawable.dragon1_10
    		, R.drawable.dragon1_01};
    	
    /**
     * Dragon 2 uses the same layout with dragon2_ resources: Eat has 7 frames, Sneeze 2, Stay 3
     * and Wave 3.
     */
    public static final int[]
        dragon2Eat = {R.drawable.dragon2_01,R.drawable.dragon2_02
    		,R.drawable.dragon2_03,R.drawable.dragon2_04
    		,R.drawable.dragon2_05,R.drawable.dragon2_06
    		,R.drawable.dragon2_07},
    	
    	dragon2Sneeze = {R.drawable.dragon2_07
    		,R.drawable.dragon2_08},

    	dragon2Stay = {R.drawable.dragon2_01
    		, R.drawable.dragon2_11
    		, R.drawable.dragon2_01},
    		
    	dragon2Wave = {R.drawable.dragon2_01
    		, R.drawable.dragon2_10
    		, R.drawable.dragon2_01};
    	
    /**
     * Dragon 3 uses the same layout, with Stay through frame 11 and Wave through frame 10.
     */
    public static final int[]
        dragon3Eat = {R.drawable.dragon3_01,R.drawable.dragon3_02
    		,R.drawable.dragon3_03,R.drawable.dragon3_04
    		,R.drawable.dragon3_05,R.drawable.dragon3_06
    		,R.drawable.dragon3_07},
    	
    	dragon3Sneeze = {R.drawable.dragon3_07
    		,R.drawable.dragon3_08},

    	dragon3Stay = {R.drawable.dragon3_01
    		, R.drawable.dragon3_11
    		, R.drawable.dragon3_01},
    		
    	dragon3Wave = {R.drawable.dragon3_01
    		, R.drawable.dragon3_10
    		, R.drawable.dragon3_01};

    /**
     * Dragon 4 uses the same layout, built from dragon4_ frames.
     */
    public static final int[]
        dragon4Eat = {R.drawable.dragon4_01,R.drawable.dragon4_02
			,R.drawable.dragon4_03,R.drawable.dragon4_04
			,R.drawable.dragon4_05,R.drawable.dragon4_06
			,R.drawable.dragon4_07},
	
		dragon4Sneeze = {R.drawable.dragon4_07
			,R.drawable.dragon4_08},

		dragon4Stay = {R.drawable.dragon4_01
			, R.drawable.dragon4_11
			, R.drawable.dragon4_01},
			
		dragon4Wave = {R.drawable.dragon4_01
			, R.drawable.dragon4_10
			, R.drawable.dragon4_01};
		
    /**
     * Dragon 5 uses the same layout, built from dragon5_ frames.
     */
    public static final int[]
        dragon5Eat = {R.drawable.dragon5_01,R.drawable.dragon5_02
			,R.drawable.dragon5_03,R.drawable.dragon5_04
			,R.drawable.dragon5_05,R.drawable.dragon5_06
			,R.drawable.dragon5_07},
	
		dragon5Sneeze = {R.drawable.dragon5_07
			,R.drawable.dragon5_08},

		dragon5Stay = {R.drawable.dragon5_01
			, R.drawable.dragon5_11
			, R.drawable.dragon5_01},
			
		dragon5Wave = {R.drawable.dragon5_01
			, R.drawable.dragon5_10
			, R.drawable.dragon5_01};
}
