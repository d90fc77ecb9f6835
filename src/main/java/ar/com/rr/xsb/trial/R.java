package ar.com.rr.xsb.trial;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int amazon=0x7f020000;
        public static final int button=0x7f020001;
        public static final int button_back=0x7f020002;
        public static final int button_selector=0x7f020003;
        public static final int googleplay=0x7f020004;
        public static final int icon=0x7f020005;
        public static final int loading=0x7f020006;
        public static final int loading_text=0x7f020007;
        public static final int menu_button=0x7f020008;
        public static final int options=0x7f020009;
        public static final int options_pressed=0x7f02000a;
        public static final int options_selector=0x7f02000b;
        public static final int scroll_thumb=0x7f02000c;
        public static final int scroll_track=0x7f02000d;
        public static final int slideme=0x7f02000e;
        public static final int start=0x7f02000f;
        public static final int start_pressed=0x7f020010;
        public static final int start_screen=0x7f020011;
        public static final int start_selector=0x7f020012;
        public static final int wall1=0x7f020013;
        public static final int wall10=0x7f020014;
        public static final int wall2=0x7f020015;
        public static final int wall3=0x7f020016;
        public static final int wall4=0x7f020017;
        public static final int wall5=0x7f020018;
        public static final int wall6=0x7f020019;
        public static final int wall7=0x7f02001a;
    }
    public static final class id {
        public static final int btn_demo_amazon=0x7f070003;
        public static final int btn_demo_close=0x7f070005;
        public static final int btn_demo_googleplay=0x7f070002;
        public static final int btn_demo_slideme=0x7f070004;
      

        public static final int demo_screen = 0x7f070000;

        public static final int textView1 = 0x7f070001;
        public static final int internal_layout = 0x7f070009;
        public static final int loading_dialog = 0x7f070006;
        public static final int main_layout = 0x7f070007;
        public static final int scroll_view = 0x7f070008;
        public static final int start_layout = 0x7f07000a;
        public static final int btn_start = 0x7f07000b;
        public static final int btn_options = 0x7f07000c;
    }
    public static final class layout {
		public static final int demo = 0x7f030000;
		public static final int loading = 0x7f030001;
		public static final int main = 0x7f030002;
		public static final int start = 0x7f030003;
    }
    public static final class raw {
        public static final int a01=0x7f040000;
        public static final int a02=0x7f040001;
        public static final int a03=0x7f040002;
        public static final int a04=0x7f040003;
        public static final int a05=0x7f040004;
        public static final int a06=0x7f040005;
        public static final int a07=0x7f040006;
        public static final int a08=0x7f040007;
        public static final int a09=0x7f040008;
        public static final int a10=0x7f040009;
        public static final int a11=0x7f04000a;
        public static final int a12=0x7f04000b;
        public static final int a13=0x7f04000c;
        public static final int a14=0x7f04000d;
        public static final int a15=0x7f04000e;
        public static final int b01=0x7f04000f;
        public static final int b02=0x7f040010;
        public static final int b03=0x7f040011;
        public static final int b04=0x7f040012;
        public static final int b05=0x7f040013;
        public static final int b06=0x7f040014;
        public static final int b07=0x7f040015;
        public static final int b08=0x7f040016;
        public static final int b09=0x7f040017;
        public static final int b10=0x7f040018;
        public static final int b11=0x7f040019;
        public static final int b12=0x7f04001a;
        public static final int b13=0x7f04001b;
        public static final int b14=0x7f04001c;
        public static final int b15=0x7f04001d;
        public static final int b16=0x7f04001e;
        public static final int b17=0x7f04001f;
        public static final int b18=0x7f040020;
        public static final int b19=0x7f040021;
        public static final int b20=0x7f040022;
        public static final int b21=0x7f040023;
        public static final int b22=0x7f040024;
        public static final int b23=0x7f040025;
        public static final int c01=0x7f040026;
        public static final int c02=0x7f040027;
        public static final int c03=0x7f040028;
        public static final int c04=0x7f040029;
        public static final int c05=0x7f04002a;
        public static final int c06=0x7f04002b;
        public static final int c07=0x7f04002c;
        public static final int c08=0x7f04002d;
        public static final int c09=0x7f04002e;
        public static final int c10=0x7f04002f;
        public static final int c11=0x7f040030;
        public static final int c12=0x7f040031;
        public static final int c13=0x7f040032;
        public static final int c14=0x7f040033;
        public static final int c15=0x7f040034;
        public static final int c16=0x7f040035;
        public static final int c17=0x7f040036;
        public static final int c18=0x7f040037;
        public static final int c19=0x7f040038;
        public static final int c20=0x7f040039;
        public static final int c21=0x7f04003a;
        public static final int c22=0x7f04003b;
        public static final int categories=0x7f04003c;
        public static final int d01=0x7f04003d;
        public static final int d02=0x7f04003e;
        public static final int d03=0x7f04003f;
        public static final int d04=0x7f040040;
        public static final int d05=0x7f040041;
        public static final int d06=0x7f040042;
        public static final int d07=0x7f040043;
        public static final int d08=0x7f040044;
        public static final int d09=0x7f040045;
        public static final int d10=0x7f040046;
        public static final int d11=0x7f040047;
        public static final int d12=0x7f040048;
        public static final int d13=0x7f040049;
        public static final int d14=0x7f04004a;
        public static final int d15=0x7f04004b;
        public static final int e01=0x7f04004c;
        public static final int e02=0x7f04004d;
        public static final int e03=0x7f04004e;
        public static final int e04=0x7f04004f;
        public static final int e05=0x7f040050;
        public static final int e06=0x7f040051;
        public static final int e07=0x7f040052;
        public static final int e08=0x7f040053;
        public static final int e09=0x7f040054;
        public static final int e10=0x7f040055;
        public static final int e11=0x7f040056;
        public static final int e12=0x7f040057;
        public static final int e13=0x7f040058;
        public static final int f01=0x7f040059;
        public static final int f02=0x7f04005a;
        public static final int f03=0x7f04005b;
        public static final int f04=0x7f04005c;
        public static final int f05=0x7f04005d;
        public static final int f06=0x7f04005e;
        public static final int f07=0x7f04005f;
        public static final int f08=0x7f040060;
        public static final int f09=0x7f040061;
        public static final int f10=0x7f040062;
        public static final int f11=0x7f040063;
        public static final int f12=0x7f040064;
        public static final int f13=0x7f040065;
        public static final int sounds=0x7f040066;
    }
    public static final class string {
    	public static final int app_name=0x7f050000;
    	public static final int loading=0x7f050001;
    	public static final int demo_text=0x7f050002;
    	public static final int as_close=0x7f050003;
    	public static final int not_available = 0x7f050004;
    }
    public static final class style {
    	public static final int transparentBackground=0x7f060000;
    }
}
