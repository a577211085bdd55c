package com.dream.toolkit;

public final class R {
    public static final class array {
        public static final int convert_angle=0x7f050008;
        public static final int convert_area=0x7f050006;
        public static final int convert_bulk=0x7f050007;
        public static final int convert_energy=0x7f05000b;
        public static final int convert_length=0x7f050004;
        public static final int convert_power=0x7f05000a;
        public static final int convert_pressure=0x7f05000e;
        public static final int convert_speed=0x7f05000d;
        public static final int convert_temperature=0x7f050009;
        public static final int convert_time=0x7f05000c;
        public static final int convert_weight=0x7f050005;
        public static final int countries=0x7f050000;
        public static final int incometype=0x7f050001;
        public static final int lengthunit=0x7f050002;
        public static final int unitsconvert=0x7f050003;
    }
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int backgroundTransparent=0x7f010002;
        public static final int textColor=0x7f010001;
    }
    public static final class color {
        public static final int black=0x7f040002;
        public static final int blue=0x7f040008;
        public static final int brown=0x7f04000f;
        public static final int cyan=0x7f04000c;
        public static final int dark_blue=0x7f040009;
        public static final int dark_cyan=0x7f04000d;
        public static final int dark_green=0x7f040007;
        public static final int dark_magenta=0x7f04000b;
        public static final int drak_gray=0x7f040004;
        public static final int drak_red=0x7f040005;
        public static final int gray=0x7f040003;
        public static final int green=0x7f040006;
        public static final int lightblue=0x7f040012;
        public static final int lightcyan=0x7f040013;
        public static final int lightred=0x7f040010;
        public static final int lightred1=0x7f040014;
        public static final int lightyellow=0x7f040011;
        public static final int magenta=0x7f04000a;
        public static final int red=0x7f040000;
        public static final int white=0x7f040001;
        public static final int yellow=0x7f04000e;
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int compassbg=0x7f020001;
        public static final int compassbg1=0x7f020002;
        public static final int country0=0x7f020003;
        public static final int country1=0x7f020004;
        public static final int country10=0x7f020005;
        public static final int country11=0x7f020006;
        public static final int country12=0x7f020007;
        public static final int country13=0x7f020008;
        public static final int country14=0x7f020009;
        public static final int country15=0x7f02000a;
        public static final int country16=0x7f02000b;
        public static final int country17=0x7f02000c;
        public static final int country18=0x7f02000d;
        public static final int country19=0x7f02000e;
        public static final int country2=0x7f02000f;
        public static final int country20=0x7f020010;
        public static final int country21=0x7f020011;
        public static final int country22=0x7f020012;
        public static final int country23=0x7f020013;
        public static final int country24=0x7f020014;
        public static final int country25=0x7f020015;
        public static final int country26=0x7f020016;
        public static final int country27=0x7f020017;
        public static final int country28=0x7f020018;
        public static final int country29=0x7f020019;
        public static final int country3=0x7f02001a;
        public static final int country30=0x7f02001b;
        public static final int country31=0x7f02001c;
        public static final int country32=0x7f02001d;
        public static final int country33=0x7f02001e;
        public static final int country34=0x7f02001f;
        public static final int country35=0x7f020020;
        public static final int country36=0x7f020021;
        public static final int country37=0x7f020022;
        public static final int country38=0x7f020023;
        public static final int country39=0x7f020024;
        public static final int country4=0x7f020025;
        public static final int country40=0x7f020026;
        public static final int country41=0x7f020027;
        public static final int country42=0x7f020028;
        public static final int country43=0x7f020029;
        public static final int country44=0x7f02002a;
        public static final int country45=0x7f02002b;
        public static final int country46=0x7f02002c;
        public static final int country47=0x7f02002d;
        public static final int country48=0x7f02002e;
        public static final int country49=0x7f02002f;
        public static final int country5=0x7f020030;
        public static final int country50=0x7f020031;
        public static final int country51=0x7f020032;
        public static final int country52=0x7f020033;
        public static final int country53=0x7f020034;
        public static final int country54=0x7f020035;
        public static final int country55=0x7f020036;
        public static final int country56=0x7f020037;
        public static final int country57=0x7f020038;
        public static final int country58=0x7f020039;
        public static final int country59=0x7f02003a;
        public static final int country6=0x7f02003b;
        public static final int country60=0x7f02003c;
        public static final int country61=0x7f02003d;
        public static final int country62=0x7f02003e;
        public static final int country63=0x7f02003f;
        public static final int country64=0x7f020040;
        public static final int country65=0x7f020041;
        public static final int country66=0x7f020042;
        public static final int country67=0x7f020043;
        public static final int country68=0x7f020044;
        public static final int country69=0x7f020045;
        public static final int country7=0x7f020046;
        public static final int country70=0x7f020047;
        public static final int country71=0x7f020048;
        public static final int country72=0x7f020049;
        public static final int country73=0x7f02004a;
        public static final int country74=0x7f02004b;
        public static final int country75=0x7f02004c;
        public static final int country76=0x7f02004d;
        public static final int country77=0x7f02004e;
        public static final int country78=0x7f02004f;
        public static final int country79=0x7f020050;
        public static final int country8=0x7f020051;
        public static final int country80=0x7f020052;
        public static final int country81=0x7f020053;
        public static final int country82=0x7f020054;
        public static final int country83=0x7f020055;
        public static final int country84=0x7f020056;
        public static final int country85=0x7f020057;
        public static final int country86=0x7f020058;
        public static final int country87=0x7f020059;
        public static final int country88=0x7f02005a;
        public static final int country89=0x7f02005b;
        public static final int country9=0x7f02005c;
        public static final int country90=0x7f02005d;
        public static final int country91=0x7f02005e;
        public static final int country92=0x7f02005f;
        public static final int country93=0x7f020060;
        public static final int country94=0x7f020061;
        public static final int icon=0x7f020062;
        public static final int icon0=0x7f020063;
        public static final int icon1=0x7f020064;
        public static final int icon2=0x7f020065;
        public static final int icon3=0x7f020066;
        public static final int icon4=0x7f020067;
        public static final int icon5=0x7f020068;
        public static final int icon6=0x7f020069;
        public static final int icon7=0x7f02006a;
        public static final int icon8=0x7f02006b;
        public static final int incoming1=0x7f02006c;
        public static final int incoming2=0x7f02006d;
        public static final int people=0x7f02006e;
    }
    public static final class id {
        public static final int LinearLayout01=0x7f080000;
        public static final int adLayout=0x7f08004d;
        public static final int bluelight=0x7f080011;
        public static final int calcu=0x7f08003a;
        public static final int callname=0x7f080040;
        public static final int callnum=0x7f080041;
        public static final int cancel=0x7f08000b;
        public static final int changeeffect=0x7f08001f;
        public static final int clear=0x7f080052;
        public static final int conformsetting=0x7f08004c;
        public static final int contacts=0x7f080042;
        public static final int convert_from=0x7f080059;
        public static final int convert_to=0x7f08005b;
        public static final int convert_type=0x7f080057;
        public static final int countryedit1=0x7f080008;
        public static final int countryedit2=0x7f080009;
        public static final int countryimage1=0x7f080004;
        public static final int countryimage2=0x7f080005;
        public static final int countryspinner1=0x7f080002;
        public static final int countryspinner2=0x7f080003;
        public static final int countrytext1=0x7f080006;
        public static final int countrytext2=0x7f080007;
        public static final int cyanlight=0x7f080012;
        public static final int editinputnum=0x7f08003c;
        public static final int editresult=0x7f08003d;
        public static final int exchange=0x7f08000a;
        public static final int fivemin=0x7f080043;
        public static final int gaptime=0x7f080049;
        public static final int gridview=0x7f080031;
        public static final int healthcancel=0x7f08001a;
        public static final int healthindex=0x7f080019;
        public static final int highid=0x7f080016;
        public static final int incomecancel=0x7f08003b;
        public static final int incomeedit=0x7f080033;
        public static final int incometype=0x7f080032;
        public static final int input=0x7f080058;
        public static final int itemimage=0x7f080055;
        public static final int itemtext=0x7f080056;
        public static final int ivCompass=0x7f080001;
        public static final int justthis=0x7f080020;
        public static final int lengthchi=0x7f080028;
        public static final int lengthcm=0x7f080025;
        public static final int lengthconvert=0x7f08002f;
        public static final int lengthconvertcancel=0x7f080030;
        public static final int lengthcun=0x7f080029;
        public static final int lengthhaili=0x7f08002a;
        public static final int lengthkm=0x7f080023;
        public static final int lengthli=0x7f080026;
        public static final int lengthm=0x7f080024;
        public static final int lengthma=0x7f08002e;
        public static final int lengthnum=0x7f080022;
        public static final int lengthyingchi=0x7f08002c;
        public static final int lengthyingcun=0x7f08002d;
        public static final int lengthyingli=0x7f08002b;
        public static final int lengthzhang=0x7f080027;
        public static final int listtext=0x7f080054;
        public static final int name=0x7f08001d;
        public static final int number=0x7f08001e;
        public static final int originedit=0x7f080037;
        public static final int origintextid=0x7f080036;
        public static final int output=0x7f08005a;
        public static final int preview=0x7f08004b;
        public static final int radiogroup=0x7f080044;
        public static final int redlight=0x7f08000f;
        public static final int remainedit=0x7f080039;
        public static final int repeatedcall=0x7f080048;
        public static final int reset=0x7f080051;
        public static final int rmbconvert=0x7f08003e;
        public static final int rmbconvertcancel=0x7f08003f;
        public static final int rootview=0x7f08001b;
        public static final int selectview=0x7f08004a;
        public static final int selfdef=0x7f080046;
        public static final int selfdeftime=0x7f080047;
        public static final int shinelight=0x7f080013;
        public static final int socialedit=0x7f080035;
        public static final int socialtextid=0x7f080034;
        public static final int soslight=0x7f080014;
        public static final int start=0x7f080050;
        public static final int taxedit=0x7f080038;
        public static final int tenmin=0x7f080045;
        public static final int textviewid=0x7f08000d;
        public static final int time=0x7f08001c;
        public static final int timercancel=0x7f080053;
        public static final int timerid=0x7f08004e;
        public static final int timerlist=0x7f08004f;
        public static final int txtflashlight=0x7f080015;
        public static final int unitspinner=0x7f080021;
        public static final int valueid=0x7f080018;
        public static final int weightid=0x7f080017;
        public static final int whitelight=0x7f08000e;
        public static final int windowid=0x7f08000c;
        public static final int yellowlight=0x7f080010;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int compass=0x7f030001;
        public static final int exchangermb=0x7f030002;
        public static final int flashlight=0x7f030003;
        public static final int flashlight2=0x7f030004;
        public static final int healthindex=0x7f030005;
        public static final int incomingcall1=0x7f030006;
        public static final int incomingcall2=0x7f030007;
        public static final int lengthconvert=0x7f030008;
        public static final int main=0x7f030009;
        public static final int personincometax=0x7f03000a;
        public static final int rmbconvert=0x7f03000b;
        public static final int simulateincomingcall=0x7f03000c;
        public static final int timer=0x7f03000d;
        public static final int timerrecordlist=0x7f03000e;
        public static final int toolsitem=0x7f03000f;
        public static final int unitsconvertion=0x7f030010;
    }
    public static final class string {
        public static final int about=0x7f060061;
        public static final int aboutinfo=0x7f060082;
        public static final int atleastone=0x7f060005;
        public static final int bioazhun=0x7f06000f;
        public static final int bluelight=0x7f06001c;
        public static final int calcu=0x7f060024;
        public static final int callcancel=0x7f060079;
        public static final int callconfirm=0x7f060078;
        public static final int calltip=0x7f06007c;
        public static final int cancel=0x7f060002;
        public static final int cancelsetting=0x7f060077;
        public static final int changeeffect=0x7f060074;
        public static final int clearlist=0x7f060018;
        public static final int cm=0x7f060007;
        public static final int compass_cannot_use=0x7f06007f;
        public static final int compass_press_change=0x7f06007e;
        public static final int conform=0x7f06007d;
        public static final int conformsetting=0x7f060073;
        public static final int convertfrom=0x7f060064;
        public static final int convertresult=0x7f06002c;
        public static final int convertto=0x7f060065;
        public static final int cyanlight=0x7f06001d;
        public static final int exchange=0x7f060001;
        public static final int feipang=0x7f060011;
        public static final int fivemin=0x7f06006d;
        public static final int flashlight_error=0x7f060081;
        public static final int flashlight_switch=0x7f060080;
        public static final int health1=0x7f06005d;
        public static final int health2=0x7f06005e;
        public static final int health3=0x7f06005f;
        public static final int health4=0x7f060060;
        public static final int healthindex=0x7f06000b;
        public static final int healthindexresult=0x7f06000c;
        public static final int highfalse=0x7f060012;
        public static final int income=0x7f06001f;
        public static final int incomingname=0x7f060068;
        public static final int incomingnum=0x7f060069;
        public static final int inputlengthnum=0x7f060050;
        public static final int inputnum=0x7f06002b;
        public static final int inputonlyone=0x7f06004d;
        public static final int inputunit=0x7f06004f;
        public static final int invalidnum=0x7f06003a;
        public static final int justthis=0x7f060075;
        public static final int kg=0x7f060009;
        public static final int lengthchi=0x7f06004a;
        public static final int lengthcm=0x7f06003e;
        public static final int lengthconvert=0x7f06003d;
        public static final int lengthcun=0x7f06004b;
        public static final int lengthdm=0x7f06003f;
        public static final int lengthhaili=0x7f060044;
        public static final int lengthkm=0x7f06003b;
        public static final int lengthli=0x7f060042;
        public static final int lengthm=0x7f06003c;
        public static final int lengthma=0x7f060047;
        public static final int lengthmm=0x7f060040;
        public static final int lengthum=0x7f060041;
        public static final int lengthyingchi=0x7f060048;
        public static final int lengthyingcun=0x7f060049;
        public static final int lengthyingli=0x7f060046;
        public static final int lengthyingxun=0x7f060045;
        public static final int lengthzhang=0x7f060043;
        public static final int min=0x7f060071;
        public static final int mustinputonlyone=0x7f06004e;
        public static final int mygod=0x7f060014;
        public static final int nextone=0x7f060051;
        public static final int nojoke=0x7f060052;
        public static final int noincome=0x7f060025;
        public static final int noorigin=0x7f060027;
        public static final int noorigin2=0x7f06002a;
        public static final int nosocial=0x7f060026;
        public static final int nosocial2=0x7f060029;
        public static final int notenoughfortax=0x7f060028;
        public static final int num0=0x7f06002e;
        public static final int num1=0x7f06002f;
        public static final int num10=0x7f060038;
        public static final int num2=0x7f060030;
        public static final int num3=0x7f060031;
        public static final int num4=0x7f060032;
        public static final int num5=0x7f060033;
        public static final int num6=0x7f060034;
        public static final int num7=0x7f060035;
        public static final int num8=0x7f060036;
        public static final int num9=0x7f060037;
        public static final int onlyone=0x7f06004c;
        public static final int origin=0x7f060021;
        public static final int othersetting=0x7f06006c;
        public static final int pianshou=0x7f06000e;
        public static final int pleaseinput=0x7f060066;
        public static final int pleaseinputhigh=0x7f060006;
        public static final int pleaseinputone=0x7f060003;
        public static final int pleaseinputweight=0x7f060008;
        public static final int pleaseselect=0x7f060000;
        public static final int pressanykeytoquit=0x7f06001e;
        public static final int preview=0x7f060072;
        public static final int redlight=0x7f06001a;
        public static final int remain=0x7f060023;
        public static final int repeatedcall=0x7f060070;
        public static final int rmbconvert=0x7f06002d;
        public static final int selectconverttype=0x7f060063;
        public static final int selectview=0x7f060076;
        public static final int selfdef=0x7f06006f;
        public static final int shaopang=0x7f060010;
        public static final int simulateincoming=0x7f06006a;
        public static final int simulateincomingcall=0x7f060062;
        public static final int simulatename=0x7f06007a;
        public static final int simulatenumber=0x7f06007b;
        public static final int social=0x7f060020;
        public static final int solarge=0x7f060039;
        public static final int tax=0x7f060022;
        public static final int tenmin=0x7f06006e;
        public static final int timerreset=0x7f060017;
        public static final int timerstart=0x7f060015;
        public static final int timerstop=0x7f060016;
        public static final int tip=0x7f060004;
        public static final int title=0x7f06005c;
        public static final int title_compass=0x7f060053;
        public static final int title_exchangermb=0x7f060054;
        public static final int title_flashlight=0x7f060056;
        public static final int title_healthindex=0x7f060055;
        public static final int title_laugh=0x7f06005b;
        public static final int title_length=0x7f06005a;
        public static final int title_rmbconvert=0x7f060058;
        public static final int title_tax=0x7f060059;
        public static final int title_timer=0x7f060057;
        public static final int units_convertion=0x7f060067;
        public static final int valuestable=0x7f06000a;
        public static final int weightfalse=0x7f060013;
        public static final int whitelight=0x7f060019;
        public static final int whoiscall=0x7f06006b;
        public static final int yellowlight=0x7f06001b;
        public static final int yourhealthindex_=0x7f06000d;
    }
    public static final class style {
        public static final int XTheme=0x7f070000;
    }
    public static final class styleable {
        /** 
         Attributes that can be used with a net_youmi_android_AdView.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #net_youmi_android_AdView_backgroundColor com.dream.toolkit:backgroundColor}</code></td><td></td></tr>
         <tr><td><code>{@link #net_youmi_android_AdView_backgroundTransparent com.dream.toolkit:backgroundTransparent}</code></td><td></td></tr>
         <tr><td><code>{@link #net_youmi_android_AdView_textColor com.dream.toolkit:textColor}</code></td><td></td></tr>
         </table>
         @see #net_youmi_android_AdView_backgroundColor
         @see #net_youmi_android_AdView_backgroundTransparent
         @see #net_youmi_android_AdView_textColor
         */
        public static final int[] net_youmi_android_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.dream.toolkit.R.attr#backgroundColor}
          attribute's value can be found in the {@link #net_youmi_android_AdView} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
          "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
          "<code>#<i>aarrggbb</i></code>".
          @attr name com.dream.toolkit:backgroundColor
        */
        public static final int net_youmi_android_AdView_backgroundColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.dream.toolkit.R.attr#backgroundTransparent}
          attribute's value can be found in the {@link #net_youmi_android_AdView} array.


          <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
          @attr name com.dream.toolkit:backgroundTransparent
        */
        public static final int net_youmi_android_AdView_backgroundTransparent = 2;
        /**
          <p>This symbol is the offset where the {@link com.dream.toolkit.R.attr#textColor}
          attribute's value can be found in the {@link #net_youmi_android_AdView} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
          "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
          "<code>#<i>aarrggbb</i></code>".
          @attr name com.dream.toolkit:textColor
        */
        public static final int net_youmi_android_AdView_textColor = 1;
    };
}
