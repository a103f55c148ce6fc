/*
 * Holds named integer constants, each a public static final int, so that other code can refer to a
 * value by name rather than by number. Apart from the first two fields, the values form one
 * unbroken ascending run. That run follows the character order of the field names, not any
 * grouping by meaning. No field shares its value with another, so each name maps to exactly one
 * number and back. Because the fields are compile-time constants, code compiled against them
 * copies the numbers in. Changing a value here therefore reaches a caller only when that caller is
 * recompiled.
 */
package com.quarivik.wifisdkuipack;

/**
 * Final with a private constructor and no instance members, so it serves only as a namespace for
 * the constants and is never instantiated or subclassed. Each constant can serve as a switch case
 * label, because the values are distinct and constant.
 */
public final class R$style {
    /**
     * One of two fields without the tmps_ prefix. Its value, 2131689679, lies below the ordered
     * run that starts at 2131690001. It therefore does not follow the name-sorting rule the rest
     * of the class keeps.
     */
    public static final int F_List_SubTitle_Warning = 2131689679;
    /**
     * Also outside the run. At 2131689999 it sits two below the run's first value, 2131690001, so
     * it cannot collide with any tmps_ entry. It shares the bg_line_white_text naming pattern, but
     * it is a separate constant with its own number.
     */
    public static final int bg_line_white_text_black_m = 2131689999;
    /**
     * The consecutive run starts here and ends at tmps_wifi_dialog_style with 2131690399: 399
     * entries, each exactly one more than the one before. Entries are ordered by comparing name
     * characters by code value. Uppercase letters (65 to 90) come before '_' (95), which comes
     * before lowercase letters (97 to 122). That is why tmps_F_ names come first, then tmps_S,
     * then tmps_a_.
     */
    public static final int tmps_F_A_Showcase_SubTitle_Blue = 2131690001;
    public static final int tmps_F_A_Showcase_SubTitle_Green = 2131690002;
    public static final int tmps_F_A_Showcase_SubTitle_Normal = 2131690003;
    public static final int tmps_F_A_Showcase_SubTitle_Red = 2131690004;
    public static final int tmps_F_A_Showcase_Title = 2131690005;
    /**
     * The B_ entries come before the Btn entries because '_' (95) sorts below 't' (116). So
     * tmps_F_B_Tabbar_Pressed is 2131690014 and the next value, 2131690015, goes to
     * tmps_F_Btn_Loading_Red.
     */
    public static final int tmps_F_B_Infobar = 2131690006;
    public static final int tmps_F_B_Infobar_Tips = 2131690007;
    public static final int tmps_F_B_Infobar_Tips_Pressed = 2131690008;
    public static final int tmps_F_B_Showcase_Subtitle = 2131690009;
    public static final int tmps_F_B_Showcase_Title_Danger = 2131690010;
    public static final int tmps_F_B_Showcase_Title_Normal = 2131690011;
    public static final int tmps_F_B_Showcase_Title_Warning = 2131690012;
    public static final int tmps_F_B_Tabbar_Normal = 2131690013;
    public static final int tmps_F_B_Tabbar_Pressed = 2131690014;
    /**
     * Capitalised suffixes sort ahead of lowercase ones. Red (2131690015) and White (2131690016)
     * come before blue (2131690017), followed by ing and ink.
     */
    public static final int tmps_F_Btn_Loading_Red = 2131690015;
    public static final int tmps_F_Btn_Loading_White = 2131690016;
    public static final int tmps_F_Btn_Loading_blue = 2131690017;
    public static final int tmps_F_Btn_Loading_ing = 2131690018;
    public static final int tmps_F_Btn_Loading_ink = 2131690019;
    /**
     * Closed, Open and Warning hold 2131690020, 2131690021 and 2131690022 only because of sort
     * order. A caller should name tmps_F_Btn_Switch_Open rather than derive it as Closed plus one.
     * Inserting any name that sorts between them would break that adjacency.
     */
    public static final int tmps_F_Btn_Switch_Closed = 2131690020;
    public static final int tmps_F_Btn_Switch_Open = 2131690021;
    public static final int tmps_F_Btn_Switch_Warning = 2131690022;
    public static final int tmps_F_C_Showcase_Subtitle_Danger = 2131690023;
    public static final int tmps_F_C_Showcase_Subtitle_Normal = 2131690024;
    public static final int tmps_F_C_Showcase_Subtitle_Safe = 2131690025;
    public static final int tmps_F_C_Showcase_Title_Normal = 2131690026;
    /**
     * Danger, Warning and normal are consecutive, with the lowercase normal last at 2131690030 by
     * the same character ordering. Title, which sorts after SubTitle, takes 2131690031.
     */
    public static final int tmps_F_DropList_Detail = 2131690027;
    public static final int tmps_F_DropList_SubTitle_Danger = 2131690028;
    public static final int tmps_F_DropList_SubTitle_Warning = 2131690029;
    public static final int tmps_F_DropList_SubTitle_normal = 2131690030;
    public static final int tmps_F_DropList_Title = 2131690031;
    public static final int tmps_F_Floating_Function = 2131690032;
    /**
     * Number comes before Number_Danger because a name that is a prefix of another sorts first.
     * The same holds for Unit and Unit_Danger further down this group.
     */
    public static final int tmps_F_Floating_Number = 2131690033;
    public static final int tmps_F_Floating_Number_Danger = 2131690034;
    public static final int tmps_F_Floating_Process = 2131690035;
    public static final int tmps_F_Floating_Sub_Text = 2131690036;
    public static final int tmps_F_Floating_Text = 2131690037;
    public static final int tmps_F_Floating_Title = 2131690038;
    public static final int tmps_F_Floating_Unit = 2131690039;
    public static final int tmps_F_Floating_Unit_Danger = 2131690040;
    public static final int tmps_F_Icon_Text = 2131690041;
    public static final int tmps_F_Input_Disable = 2131690042;
    public static final int tmps_F_Input_Normal = 2131690043;
    public static final int tmps_F_Keyboard_Number_Default = 2131690044;
    public static final int tmps_F_Keyboard_Number_Pressed = 2131690045;
    public static final int tmps_F_Link = 2131690046;
    public static final int tmps_F_List_Detail_Blue = 2131690047;
    public static final int tmps_F_List_Detail_Normal = 2131690048;
    /**
     * These neighbours differ only in suffix: Danger is 2131690049 and Normal is 2131690050. The
     * two values are unrelated beyond their adjacent positions in the sorted run.
     */
    public static final int tmps_F_List_SubTitle_Danger = 2131690049;
    public static final int tmps_F_List_SubTitle_Normal = 2131690050;
    public static final int tmps_F_List_Title = 2131690051;
    public static final int tmps_F_Open_Guide = 2131690052;
    public static final int tmps_F_Pop_Up_Btn_Blue = 2131690053;
    public static final int tmps_F_Pop_Up_Btn_Normal = 2131690054;
    public static final int tmps_F_Pop_Up_Detail = 2131690055;
    public static final int tmps_F_Pop_Up_Loading = 2131690056;
    public static final int tmps_F_Pop_Up_Tips = 2131690057;
    public static final int tmps_F_Pop_Up_Title_Blue = 2131690058;
    public static final int tmps_F_Pop_Up_Title_White = 2131690059;
    public static final int tmps_F_Step_Text_Default = 2131690060;
    public static final int tmps_F_Step_Text_Focus = 2131690061;
    public static final int tmps_F_Text = 2131690062;
    public static final int tmps_F_Text_Title = 2131690063;
    public static final int tmps_F_Tips_Title = 2131690064;
    public static final int tmps_F_Titlebar_Title = 2131690065;
    public static final int tmps_F_Toast = 2131690066;
    public static final int tmps_F_Toolbar_Blue_Normal = 2131690067;
    public static final int tmps_F_Toolbar_White_Disable = 2131690068;
    public static final int tmps_F_Toolbar_White_Normal = 2131690069;
    /**
     * The lowercase-initial names (accelerate, setting) follow every uppercase-initial name in the
     * tmps_F_ group. That ordering puts them after tmps_F_Toolbar_White_Normal at 2131690069.
     */
    public static final int tmps_F_accelerate_list_normal = 2131690070;
    public static final int tmps_F_accelerate_list_warning = 2131690071;
    public static final int tmps_F_setting_data_big = 2131690072;
    public static final int tmps_F_setting_data_small = 2131690073;
    /**
     * 'S' (83) is above 'F' (70) but below '_' and the lowercase letters. So these two entries sit
     * between the tmps_F_ block and the tmps_a_ palette.
     */
    public static final int tmps_StandardActivityTheme = 2131690074;
    public static final int tmps_SwipeBackLayout = 2131690075;
    /**
     * The first of six palette groups, prefixed a to f. This one has 14 entries, one more than the
     * 13 in the other groups, because it includes white_shadow. The extra entry shifts later
     * offsets within the group. tmps_a_black is 2131690076 and tmps_a_white_translucent is
     * 2131690087, an offset of 11. In the b group the same pair is 2131690090 and 2131690100, an
     * offset of 10.
     */
    public static final int tmps_a_black = 2131690076;
    public static final int tmps_a_blue = 2131690077;
    public static final int tmps_a_blue_translucent = 2131690078;
    public static final int tmps_a_golden = 2131690079;
    public static final int tmps_a_gray = 2131690080;
    public static final int tmps_a_green = 2131690081;
    public static final int tmps_a_pale_golden = 2131690082;
    public static final int tmps_a_red = 2131690083;
    public static final int tmps_a_silver = 2131690084;
    public static final int tmps_a_white = 2131690085;
    /**
     * The only palette entry with a shadow suffix. Its presence pushes the rest of the a group one
     * step later than the matching entries in groups b to f.
     */
    public static final int tmps_a_white_shadow = 2131690086;
    public static final int tmps_a_white_translucent = 2131690087;
    public static final int tmps_a_yellow = 2131690088;
    public static final int tmps_a_yellow_translucent = 2131690089;
    /**
     * The second palette, 13 entries from 2131690090 to 2131690102. It uses the same colour list
     * and order as the c, d, e and f groups.
     */
    public static final int tmps_b_black = 2131690090;
    public static final int tmps_b_blue = 2131690091;
    public static final int tmps_b_blue_translucent = 2131690092;
    public static final int tmps_b_golden = 2131690093;
    public static final int tmps_b_gray = 2131690094;
    public static final int tmps_b_green = 2131690095;
    public static final int tmps_b_pale_golden = 2131690096;
    public static final int tmps_b_red = 2131690097;
    public static final int tmps_b_silver = 2131690098;
    public static final int tmps_b_white = 2131690099;
    public static final int tmps_b_white_translucent = 2131690100;
    public static final int tmps_b_yellow = 2131690101;
    public static final int tmps_b_yellow_translucent = 2131690102;
    /**
     * This grid pairs a background name with one of six text colours and six size suffixes, giving
     * 36 entries from 2131690103 to 2131690138. Within each colour, the suffixes fall in character
     * order: l, m, s, xl, xs, xxs. So tmps_bg_green_text_black_l is 2131690103 and
     * tmps_bg_green_text_black_xxs is 2131690108, not in increasing order of size.
     */
    public static final int tmps_bg_green_text_black_l = 2131690103;
    public static final int tmps_bg_green_text_black_m = 2131690104;
    public static final int tmps_bg_green_text_black_s = 2131690105;
    public static final int tmps_bg_green_text_black_xl = 2131690106;
    public static final int tmps_bg_green_text_black_xs = 2131690107;
    public static final int tmps_bg_green_text_black_xxs = 2131690108;
    public static final int tmps_bg_green_text_gray_l = 2131690109;
    public static final int tmps_bg_green_text_gray_m = 2131690110;
    public static final int tmps_bg_green_text_gray_s = 2131690111;
    public static final int tmps_bg_green_text_gray_xl = 2131690112;
    public static final int tmps_bg_green_text_gray_xs = 2131690113;
    public static final int tmps_bg_green_text_gray_xxs = 2131690114;
    /**
     * The red-text row of the green grid begins at 2131690121, exactly 18 after the black row's
     * start. That gap is three colours times six suffixes: black, gray and green.
     */
    public static final int tmps_bg_green_text_green_l = 2131690115;
    public static final int tmps_bg_green_text_green_m = 2131690116;
    public static final int tmps_bg_green_text_green_s = 2131690117;
    public static final int tmps_bg_green_text_green_xl = 2131690118;
    public static final int tmps_bg_green_text_green_xs = 2131690119;
    public static final int tmps_bg_green_text_green_xxs = 2131690120;
    public static final int tmps_bg_green_text_red_l = 2131690121;
    public static final int tmps_bg_green_text_red_m = 2131690122;
    public static final int tmps_bg_green_text_red_s = 2131690123;
    public static final int tmps_bg_green_text_red_xl = 2131690124;
    public static final int tmps_bg_green_text_red_xs = 2131690125;
    public static final int tmps_bg_green_text_red_xxs = 2131690126;
    public static final int tmps_bg_green_text_white_l = 2131690127;
    public static final int tmps_bg_green_text_white_m = 2131690128;
    public static final int tmps_bg_green_text_white_s = 2131690129;
    public static final int tmps_bg_green_text_white_xl = 2131690130;
    public static final int tmps_bg_green_text_white_xs = 2131690131;
    public static final int tmps_bg_green_text_white_xxs = 2131690132;
    public static final int tmps_bg_green_text_yellow_l = 2131690133;
    public static final int tmps_bg_green_text_yellow_m = 2131690134;
    public static final int tmps_bg_green_text_yellow_s = 2131690135;
    public static final int tmps_bg_green_text_yellow_xl = 2131690136;
    public static final int tmps_bg_green_text_yellow_xs = 2131690137;
    public static final int tmps_bg_green_text_yellow_xxs = 2131690138;
    /**
     * The same 6 by 6 layout repeats for the gray-line names, 36 entries from 2131690139 to
     * 2131690174. The offset of any given text colour and suffix from the block start matches its
     * offset in the green grid above.
     */
    public static final int tmps_bg_line_gray_text_black_l = 2131690139;
    public static final int tmps_bg_line_gray_text_black_m = 2131690140;
    public static final int tmps_bg_line_gray_text_black_s = 2131690141;
    public static final int tmps_bg_line_gray_text_black_xl = 2131690142;
    public static final int tmps_bg_line_gray_text_black_xs = 2131690143;
    public static final int tmps_bg_line_gray_text_black_xxs = 2131690144;
    public static final int tmps_bg_line_gray_text_gray_l = 2131690145;
    public static final int tmps_bg_line_gray_text_gray_m = 2131690146;
    public static final int tmps_bg_line_gray_text_gray_s = 2131690147;
    public static final int tmps_bg_line_gray_text_gray_xl = 2131690148;
    public static final int tmps_bg_line_gray_text_gray_xs = 2131690149;
    public static final int tmps_bg_line_gray_text_gray_xxs = 2131690150;
    public static final int tmps_bg_line_gray_text_green_l = 2131690151;
    public static final int tmps_bg_line_gray_text_green_m = 2131690152;
    public static final int tmps_bg_line_gray_text_green_s = 2131690153;
    public static final int tmps_bg_line_gray_text_green_xl = 2131690154;
    public static final int tmps_bg_line_gray_text_green_xs = 2131690155;
    public static final int tmps_bg_line_gray_text_green_xxs = 2131690156;
    public static final int tmps_bg_line_gray_text_red_l = 2131690157;
    public static final int tmps_bg_line_gray_text_red_m = 2131690158;
    public static final int tmps_bg_line_gray_text_red_s = 2131690159;
    public static final int tmps_bg_line_gray_text_red_xl = 2131690160;
    public static final int tmps_bg_line_gray_text_red_xs = 2131690161;
    public static final int tmps_bg_line_gray_text_red_xxs = 2131690162;
    public static final int tmps_bg_line_gray_text_white_l = 2131690163;
    public static final int tmps_bg_line_gray_text_white_m = 2131690164;
    public static final int tmps_bg_line_gray_text_white_s = 2131690165;
    public static final int tmps_bg_line_gray_text_white_xl = 2131690166;
    public static final int tmps_bg_line_gray_text_white_xs = 2131690167;
    public static final int tmps_bg_line_gray_text_white_xxs = 2131690168;
    public static final int tmps_bg_line_gray_text_yellow_l = 2131690169;
    public static final int tmps_bg_line_gray_text_yellow_m = 2131690170;
    public static final int tmps_bg_line_gray_text_yellow_s = 2131690171;
    public static final int tmps_bg_line_gray_text_yellow_xl = 2131690172;
    public static final int tmps_bg_line_gray_text_yellow_xs = 2131690173;
    public static final int tmps_bg_line_gray_text_yellow_xxs = 2131690174;
    /**
     * Only the white text colour exists for this line name, so the block has six entries,
     * 2131690175 to 2131690180. A name built from a different text colour with this prefix would
     * not compile.
     */
    public static final int tmps_bg_line_green_text_white_l = 2131690175;
    public static final int tmps_bg_line_green_text_white_m = 2131690176;
    public static final int tmps_bg_line_green_text_white_s = 2131690177;
    public static final int tmps_bg_line_green_text_white_xl = 2131690178;
    public static final int tmps_bg_line_green_text_white_xs = 2131690179;
    public static final int tmps_bg_line_green_text_white_xxs = 2131690180;
    /**
     * The white-line block starts here at 2131690181 and ends at 2131690215 with the yellow-text
     * xxs entry. The ordering within each text colour is the same l, m, s, xl, xs, xxs sequence.
     */
    public static final int tmps_bg_line_white_text_black_l = 2131690181;
    public static final int tmps_bg_line_white_text_black_s = 2131690182;
    public static final int tmps_bg_line_white_text_black_xl = 2131690183;
    public static final int tmps_bg_line_white_text_black_xs = 2131690184;
    public static final int tmps_bg_line_white_text_black_xxs = 2131690185;
    public static final int tmps_bg_line_white_text_gray_l = 2131690186;
    public static final int tmps_bg_line_white_text_gray_m = 2131690187;
    public static final int tmps_bg_line_white_text_gray_s = 2131690188;
    public static final int tmps_bg_line_white_text_gray_xl = 2131690189;
    public static final int tmps_bg_line_white_text_gray_xs = 2131690190;
    public static final int tmps_bg_line_white_text_gray_xxs = 2131690191;
    public static final int tmps_bg_line_white_text_green_l = 2131690192;
    public static final int tmps_bg_line_white_text_green_m = 2131690193;
    public static final int tmps_bg_line_white_text_green_s = 2131690194;
    public static final int tmps_bg_line_white_text_green_xl = 2131690195;
    public static final int tmps_bg_line_white_text_green_xs = 2131690196;
    public static final int tmps_bg_line_white_text_green_xxs = 2131690197;
    public static final int tmps_bg_line_white_text_red_l = 2131690198;
    public static final int tmps_bg_line_white_text_red_m = 2131690199;
    public static final int tmps_bg_line_white_text_red_s = 2131690200;
    public static final int tmps_bg_line_white_text_red_xl = 2131690201;
    public static final int tmps_bg_line_white_text_red_xs = 2131690202;
    public static final int tmps_bg_line_white_text_red_xxs = 2131690203;
    public static final int tmps_bg_line_white_text_white_l = 2131690204;
    public static final int tmps_bg_line_white_text_white_m = 2131690205;
    public static final int tmps_bg_line_white_text_white_s = 2131690206;
    public static final int tmps_bg_line_white_text_white_xl = 2131690207;
    public static final int tmps_bg_line_white_text_white_xs = 2131690208;
    public static final int tmps_bg_line_white_text_white_xxs = 2131690209;
    public static final int tmps_bg_line_white_text_yellow_l = 2131690210;
    public static final int tmps_bg_line_white_text_yellow_m = 2131690211;
    public static final int tmps_bg_line_white_text_yellow_s = 2131690212;
    public static final int tmps_bg_line_white_text_yellow_xl = 2131690213;
    public static final int tmps_bg_line_white_text_yellow_xs = 2131690214;
    public static final int tmps_bg_line_white_text_yellow_xxs = 2131690215;
    /**
     * The yellow-background grid again holds 36 entries, 2131690216 to 2131690251. The text
     * colours run black, gray, green, red, white, yellow and each has the six suffixes.
     */
    public static final int tmps_bg_yellow_text_black_l = 2131690216;
    public static final int tmps_bg_yellow_text_black_m = 2131690217;
    public static final int tmps_bg_yellow_text_black_s = 2131690218;
    public static final int tmps_bg_yellow_text_black_xl = 2131690219;
    public static final int tmps_bg_yellow_text_black_xs = 2131690220;
    public static final int tmps_bg_yellow_text_black_xxs = 2131690221;
    public static final int tmps_bg_yellow_text_gray_l = 2131690222;
    public static final int tmps_bg_yellow_text_gray_m = 2131690223;
    public static final int tmps_bg_yellow_text_gray_s = 2131690224;
    public static final int tmps_bg_yellow_text_gray_xl = 2131690225;
    public static final int tmps_bg_yellow_text_gray_xs = 2131690226;
    public static final int tmps_bg_yellow_text_gray_xxs = 2131690227;
    public static final int tmps_bg_yellow_text_green_l = 2131690228;
    public static final int tmps_bg_yellow_text_green_m = 2131690229;
    public static final int tmps_bg_yellow_text_green_s = 2131690230;
    public static final int tmps_bg_yellow_text_green_xl = 2131690231;
    public static final int tmps_bg_yellow_text_green_xs = 2131690232;
    public static final int tmps_bg_yellow_text_green_xxs = 2131690233;
    public static final int tmps_bg_yellow_text_red_l = 2131690234;
    public static final int tmps_bg_yellow_text_red_m = 2131690235;
    public static final int tmps_bg_yellow_text_red_s = 2131690236;
    public static final int tmps_bg_yellow_text_red_xl = 2131690237;
    public static final int tmps_bg_yellow_text_red_xs = 2131690238;
    public static final int tmps_bg_yellow_text_red_xxs = 2131690239;
    public static final int tmps_bg_yellow_text_white_l = 2131690240;
    public static final int tmps_bg_yellow_text_white_m = 2131690241;
    public static final int tmps_bg_yellow_text_white_s = 2131690242;
    public static final int tmps_bg_yellow_text_white_xl = 2131690243;
    public static final int tmps_bg_yellow_text_white_xs = 2131690244;
    public static final int tmps_bg_yellow_text_white_xxs = 2131690245;
    public static final int tmps_bg_yellow_text_yellow_l = 2131690246;
    public static final int tmps_bg_yellow_text_yellow_m = 2131690247;
    public static final int tmps_bg_yellow_text_yellow_s = 2131690248;
    public static final int tmps_bg_yellow_text_yellow_xl = 2131690249;
    public static final int tmps_bg_yellow_text_yellow_xs = 2131690250;
    public static final int tmps_bg_yellow_text_yellow_xxs = 2131690251;
    /**
     * The c palette, 13 entries from 2131690252 to 2131690264. tmps_c_black sits right after the
     * last bg_yellow entry because "c" sorts after every name beginning "bg".
     */
    public static final int tmps_c_black = 2131690252;
    public static final int tmps_c_blue = 2131690253;
    public static final int tmps_c_blue_translucent = 2131690254;
    public static final int tmps_c_golden = 2131690255;
    public static final int tmps_c_gray = 2131690256;
    public static final int tmps_c_green = 2131690257;
    public static final int tmps_c_pale_golden = 2131690258;
    public static final int tmps_c_red = 2131690259;
    public static final int tmps_c_silver = 2131690260;
    public static final int tmps_c_white = 2131690261;
    public static final int tmps_c_white_translucent = 2131690262;
    public static final int tmps_c_yellow = 2131690263;
    public static final int tmps_c_yellow_translucent = 2131690264;
    /**
     * The d palette, 13 entries from 2131690265 to 2131690277, with the same colour order as b and
     * c.
     */
    public static final int tmps_d_black = 2131690265;
    public static final int tmps_d_blue = 2131690266;
    public static final int tmps_d_blue_translucent = 2131690267;
    public static final int tmps_d_golden = 2131690268;
    public static final int tmps_d_gray = 2131690269;
    public static final int tmps_d_green = 2131690270;
    public static final int tmps_d_pale_golden = 2131690271;
    public static final int tmps_d_red = 2131690272;
    public static final int tmps_d_silver = 2131690273;
    public static final int tmps_d_white = 2131690274;
    public static final int tmps_d_white_translucent = 2131690275;
    public static final int tmps_d_yellow = 2131690276;
    public static final int tmps_d_yellow_translucent = 2131690277;
    /**
     * The dialog_title names follow the d palette because, after the shared "d", '_' (95) sorts
     * below 'i' (105). They precede the e group at 2131690280.
     */
    public static final int tmps_dialog_title_black = 2131690278;
    public static final int tmps_dialog_title_green = 2131690279;
    /**
     * The e palette, 13 entries ending at 2131690292 with yellow_translucent.
     */
    public static final int tmps_e_black = 2131690280;
    public static final int tmps_e_blue = 2131690281;
    public static final int tmps_e_blue_translucent = 2131690282;
    public static final int tmps_e_golden = 2131690283;
    public static final int tmps_e_gray = 2131690284;
    public static final int tmps_e_green = 2131690285;
    public static final int tmps_e_pale_golden = 2131690286;
    public static final int tmps_e_red = 2131690287;
    public static final int tmps_e_silver = 2131690288;
    public static final int tmps_e_white = 2131690289;
    public static final int tmps_e_white_translucent = 2131690290;
    public static final int tmps_e_yellow = 2131690291;
    public static final int tmps_e_yellow_translucent = 2131690292;
    /**
     * Digits (48 to 57) sort below '_', so every tmps_f plus number name, 2131690293 to
     * 2131690327, comes before tmps_f_black at 2131690328. Within the numbered names, f16 comes
     * before f18, then f22, f24, f28 and f32, because the characters compare one by one.
     */
    public static final int tmps_f16_inputprompt = 2131690293;
    public static final int tmps_f16_secondary = 2131690294;
    public static final int tmps_f16_white = 2131690295;
    public static final int tmps_f18_blue = 2131690296;
    public static final int tmps_f18_green = 2131690297;
    public static final int tmps_f18_normal = 2131690298;
    public static final int tmps_f18_red = 2131690299;
    public static final int tmps_f18_secondary = 2131690300;
    public static final int tmps_f18_tips_s = 2131690301;
    public static final int tmps_f18_white = 2131690302;
    public static final int tmps_f18_yellow = 2131690303;
    /**
     * A shorter name that is a prefix of a longer one comes first. So tmps_f22_blue is 2131690304
     * and tmps_f22_blue_s is 2131690305, ahead of the disable variants.
     */
    public static final int tmps_f22_blue = 2131690304;
    public static final int tmps_f22_blue_s = 2131690305;
    public static final int tmps_f22_disable = 2131690306;
    public static final int tmps_f22_disable_s = 2131690307;
    public static final int tmps_f22_disable_white = 2131690308;
    public static final int tmps_f22_normal = 2131690309;
    public static final int tmps_f22_red = 2131690310;
    public static final int tmps_f22_secondary = 2131690311;
    public static final int tmps_f22_secondary_s = 2131690312;
    public static final int tmps_f22_white_s = 2131690313;
    public static final int tmps_f24_blue = 2131690314;
    public static final int tmps_f24_blue_s = 2131690315;
    public static final int tmps_f24_disable_s = 2131690316;
    public static final int tmps_f24_normal = 2131690317;
    public static final int tmps_f24_normal_s = 2131690318;
    public static final int tmps_f24_secondary = 2131690319;
    public static final int tmps_f24_white_s = 2131690320;
    public static final int tmps_f28_normal = 2131690321;
    public static final int tmps_f28_red_s = 2131690322;
    public static final int tmps_f28_secondary = 2131690323;
    public static final int tmps_f28_white_s = 2131690324;
    public static final int tmps_f32_green_s = 2131690325;
    public static final int tmps_f32_normal_s = 2131690326;
    public static final int tmps_f32_white_s = 2131690327;
    /**
     * The last palette group, 13 entries from 2131690328 to 2131690340, with the same colour order
     * as b through e.
     */
    public static final int tmps_f_black = 2131690328;
    public static final int tmps_f_blue = 2131690329;
    public static final int tmps_f_blue_translucent = 2131690330;
    public static final int tmps_f_golden = 2131690331;
    public static final int tmps_f_gray = 2131690332;
    public static final int tmps_f_green = 2131690333;
    public static final int tmps_f_pale_golden = 2131690334;
    public static final int tmps_f_red = 2131690335;
    public static final int tmps_f_silver = 2131690336;
    public static final int tmps_f_white = 2131690337;
    public static final int tmps_f_white_translucent = 2131690338;
    public static final int tmps_f_yellow = 2131690339;
    public static final int tmps_f_yellow_translucent = 2131690340;
    /**
     * The two q entries sit at 2131690341 and 2131690342, between the f palette and the t-numbered
     * names, again by character order.
     */
    public static final int tmps_q_dialog_bottom_anim_style = 2131690341;
    public static final int tmps_q_dialog_center_anim_style = 2131690342;
    /**
     * The t entries happen to follow numeric order only because each number has two digits and is
     * compared character by character. A name such as tmps_t100 would sort before tmps_t26, since
     * '1' is below '2'.
     */
    public static final int tmps_t26 = 2131690343;
    public static final int tmps_t28 = 2131690344;
    public static final int tmps_t30 = 2131690345;
    public static final int tmps_t32 = 2131690346;
    public static final int tmps_t34 = 2131690347;
    public static final int tmps_t40 = 2131690348;
    public static final int tmps_t50 = 2131690349;
    public static final int tmps_t64 = 2131690350;
    /**
     * Six text colours, each with eight suffixes, give 48 entries from 2131690351 to 2131690398.
     * The suffixes run l, m, s, xl, xs, xxl, xxs, xxxxxxl. xxl precedes xxs because 'l' is below
     * 's', and the long xxxxxxl comes last because 'x' is above 's'.
     */
    public static final int tmps_text_black_l = 2131690351;
    public static final int tmps_text_black_m = 2131690352;
    public static final int tmps_text_black_s = 2131690353;
    public static final int tmps_text_black_xl = 2131690354;
    public static final int tmps_text_black_xs = 2131690355;
    public static final int tmps_text_black_xxl = 2131690356;
    public static final int tmps_text_black_xxs = 2131690357;
    public static final int tmps_text_black_xxxxxxl = 2131690358;
    public static final int tmps_text_gray_l = 2131690359;
    public static final int tmps_text_gray_m = 2131690360;
    public static final int tmps_text_gray_s = 2131690361;
    public static final int tmps_text_gray_xl = 2131690362;
    public static final int tmps_text_gray_xs = 2131690363;
    public static final int tmps_text_gray_xxl = 2131690364;
    public static final int tmps_text_gray_xxs = 2131690365;
    public static final int tmps_text_gray_xxxxxxl = 2131690366;
    public static final int tmps_text_green_l = 2131690367;
    public static final int tmps_text_green_m = 2131690368;
    public static final int tmps_text_green_s = 2131690369;
    public static final int tmps_text_green_xl = 2131690370;
    public static final int tmps_text_green_xs = 2131690371;
    public static final int tmps_text_green_xxl = 2131690372;
    public static final int tmps_text_green_xxs = 2131690373;
    public static final int tmps_text_green_xxxxxxl = 2131690374;
    /**
     * The red row starts at 2131690375, which is 2131690351 plus four rows of eight. That is the
     * offset left by black, gray, green and white... rather black, gray and green plus the red
     * start, i.e. three full rows of eight after the black row's start.
     */
    public static final int tmps_text_red_l = 2131690375;
    public static final int tmps_text_red_m = 2131690376;
    public static final int tmps_text_red_s = 2131690377;
    public static final int tmps_text_red_xl = 2131690378;
    public static final int tmps_text_red_xs = 2131690379;
    public static final int tmps_text_red_xxl = 2131690380;
    public static final int tmps_text_red_xxs = 2131690381;
    public static final int tmps_text_red_xxxxxxl = 2131690382;
    public static final int tmps_text_white_l = 2131690383;
    public static final int tmps_text_white_m = 2131690384;
    public static final int tmps_text_white_s = 2131690385;
    public static final int tmps_text_white_xl = 2131690386;
    public static final int tmps_text_white_xs = 2131690387;
    public static final int tmps_text_white_xxl = 2131690388;
    public static final int tmps_text_white_xxs = 2131690389;
    public static final int tmps_text_white_xxxxxxl = 2131690390;
    public static final int tmps_text_yellow_l = 2131690391;
    public static final int tmps_text_yellow_m = 2131690392;
    public static final int tmps_text_yellow_s = 2131690393;
    public static final int tmps_text_yellow_xl = 2131690394;
    public static final int tmps_text_yellow_xs = 2131690395;
    public static final int tmps_text_yellow_xxl = 2131690396;
    public static final int tmps_text_yellow_xxs = 2131690397;
    public static final int tmps_text_yellow_xxxxxxl = 2131690398;
    /**
     * The last entry of the ordered run, at 2131690399. This confirms that the run from 2131690001
     * has no gaps or repeats across its 399 entries.
     */
    public static final int tmps_wifi_dialog_style = 2131690399;

    /**
     * Private and empty, so the class cannot be constructed from outside. All access goes through
     * the static fields.
     */
    private R$style() {}
}
