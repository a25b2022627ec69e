package fm.jiecao.jcvideoplayer_lib;

/**
 * Class containing R reference ids
 */
public final class R {  
	
		public static final class drawable {  
			public static final int jc_back = 2130838087;  
			public static final int jc_click_error_selector = 2130838088;  
			public static final int jc_click_pause_selector = 2130838089;  
			public static final int jc_click_play_selector = 2130838090;  
			public static final int jc_enlarge = 2130838091;  
			public static final int jc_error_normal = 2130838092;  
			public static final int jc_error_pressed = 2130838093;  
			public static final int jc_loading = 2130838094;  
			public static final int jc_loading_bg = 2130838095;  
			public static final int jc_pause_normal = 2130838096;  
			public static final int jc_pause_pressed = 2130838097;  
			public static final int jc_play_normal = 2130838098;  
			public static final int jc_play_pressed = 2130838099;  
			public static final int jc_progress = 2130838100;  
			public static final int jc_seek_progress = 2130838101;  
			public static final int jc_seek_thumb = 2130838102;  
			public static final int jc_seek_thumb_normal = 2130838103;  
			public static final int jc_seek_thumb_pressed = 2130838104;  
			public static final int jc_shrink = 2130838105;  
			public static final int jc_title_bg = 2130838106;  
		}
		
		public static final class id {  
			
			public static final int back = 2131559930;  
			public static final int bottom_progressbar = 2131559929;  
			public static final int cover = 2131559927;  
			public static final int current = 2131559920;  
			 
			public static final int fullscreen = 2131559923;  
 
			public static final int jcvideoplayer = 2131559917;  
			public static final int layout_bottom = 2131559919;  
			public static final int layout_top = 2131559924;  
			public static final int loading = 2131559925;  
			public static final int progress = 2131559921;  
			public static final int start = 2131559926;  
			public static final int surface_container = 2131559918;  
			public static final int thumb = 2131559928;  
			public static final int title = 2131558467;  
			public static final int total = 2131559922;  
		}
		public static final class layout {  
			 
			public static final int jc_activity_fullscreen = 2130903159;  
			public static final int jc_layout_base = 2130903160;  
			public static final int jc_layout_standard = 2130903161;  
		}
		public static final class string {  
			public static final int app_name = 2131099749;    
		}
}
