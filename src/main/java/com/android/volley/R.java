package com.android.volley;

/**
 * 样板代码
 * 
 */
public final class R
{
	public static final class drawable
	{
		public static final int ic_launcher
			= 0x7f02010c;
	}

	public static final class id
	{
		public static final int name			= 0x7f0b0085;
		public static final int lvMain			= 0x7f0b015c;
		public static final int loading_indicator	= 0x7f0b0157;
		public static final int progressbar	= 0x7f0b0158;
		public static final int text_loading			= 0x7f0b0159;
	}

	public static final class layout
	{
		public static final int adapter_test = 0x7f030020,
            layout_item_loading = 0x7f030059, // 加载中布局
			layout_item_loading_error = 0x7f03005a, // 加载异常布局
			layout_item_loading_finish = 0x7f03005b, // 加载完毕布局
			layout_main = 0x7f03005d;
	}

	public static final class string
	{
		public static final int app_name = 0x7f0c0010,
				action_settings = 0x7f0c000d,
				hello_world = 0x7f0c0019,
                app_loading = 0x7f0c000f;
	}
    
    public static final class style {
        public static final int progressBarStyle=0x7f090072, AppBaseTheme=0x7f090000, AppTheme=0x7f09003d;
        public static final int item_text_info=0x7f09006f;
    }
}
