/*
 * Defines one int value per name as public static final fields, with no methods and no mutable
 * state, so no call order applies. The values rise by one in declaration order, from 2131361792 on
 * the first field to 2131362735 on the last. Most fields get their value from an initializer on
 * the same line and are compile-time constants. The rest are blank finals that the static
 * initializer at the end assigns, filling the numbers their positions leave open. That difference
 * changes how code elsewhere may use a field and when it sees a changed value.
 */
package app.base;

/**
 * Declared final and holding only static fields, so it is used through its fields alone; it
 * declares no constructor, and the implicit one adds nothing.
 */
public final class ViewIds {
    /**
     * A field's value equals 2131361792 plus its zero-based position among the fields. For
     * example, btnBack is the 137th field, so it gets 2131361792 + 136 = 2131361928, even though
     * that number is written in the static block rather than here.
     */
    public static final int ALT = 2131361792;
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int CTRL = 2131361795;
    /**
     * The order of names follows character codes, so upper-case letters sort before lower-case
     * ones. CTRL (2131361795) therefore comes before CropOverlayView (2131361796), because 'T'
     * sorts before 'r'.
     */
    public static final int CropOverlayView = 2131361796;
    public static final int CropProgressBar = 2131361797;
    public static final int FUNCTION = 2131361798;
    public static final int ImageView_image = 2131361799;
    public static final int META = 2131361800;
    public static final int NO_DEBUG = 2131361801;
    public static final int SHIFT = 2131361802;
    public static final int SHOW_ALL = 2131361803;
    public static final int SHOW_PATH = 2131361804;
    public static final int SHOW_PROGRESS = 2131361805;
    public static final int SYM = 2131361806;
    public static final int TOP_END = 2131361807;
    public static final int TOP_START = 2131361808;
    /**
     * From here on the names begin with lower-case letters, which sort after every upper-case name
     * by character code. So above_section_mark follows TOP_START and takes the next value,
     * 2131361809.
     */
    public static final int above_section_mark = 2131361809;
    public static final int accelerate = 2131361810;
    public static final int accessibility_action_clickable_span = 2131361811;
    /**
     * The numbered accessibility_custom_action fields are ordered by the text of their suffix, not
     * its number. _0 is 2131361812, _1 is 2131361813, and then _10 through _19 follow before _2
     * appears.
     */
    public static final int accessibility_custom_action_0 = 2131361812;
    public static final int accessibility_custom_action_1 = 2131361813;
    public static final int accessibility_custom_action_10 = 2131361814;
    public static final int accessibility_custom_action_11 = 2131361815;
    public static final int accessibility_custom_action_12 = 2131361816;
    public static final int accessibility_custom_action_13 = 2131361817;
    public static final int accessibility_custom_action_14 = 2131361818;
    public static final int accessibility_custom_action_15 = 2131361819;
    public static final int accessibility_custom_action_16 = 2131361820;
    public static final int accessibility_custom_action_17 = 2131361821;
    public static final int accessibility_custom_action_18 = 2131361822;
    public static final int accessibility_custom_action_19 = 2131361823;
    /**
     * _2 is 2131361824, eleven above _1, because ten fields (_10 to _19) sort between them. The
     * value for suffix N therefore cannot be computed as _0 plus N; the field has to be named
     * directly.
     */
    public static final int accessibility_custom_action_2 = 2131361824;
    public static final int accessibility_custom_action_20 = 2131361825;
    public static final int accessibility_custom_action_21 = 2131361826;
    public static final int accessibility_custom_action_22 = 2131361827;
    public static final int accessibility_custom_action_23 = 2131361828;
    public static final int accessibility_custom_action_24 = 2131361829;
    public static final int accessibility_custom_action_25 = 2131361830;
    public static final int accessibility_custom_action_26 = 2131361831;
    public static final int accessibility_custom_action_27 = 2131361832;
    public static final int accessibility_custom_action_28 = 2131361833;
    public static final int accessibility_custom_action_29 = 2131361834;
    /**
     * _3 is 2131361835 and _30 and _31 follow at once, before _4 at 2131361838. The same text
     * ordering places _9 last, at 2131361843.
     */
    public static final int accessibility_custom_action_3 = 2131361835;
    public static final int accessibility_custom_action_30 = 2131361836;
    public static final int accessibility_custom_action_31 = 2131361837;
    public static final int accessibility_custom_action_4 = 2131361838;
    public static final int accessibility_custom_action_5 = 2131361839;
    public static final int accessibility_custom_action_6 = 2131361840;
    public static final int accessibility_custom_action_7 = 2131361841;
    public static final int accessibility_custom_action_8 = 2131361842;
    public static final int accessibility_custom_action_9 = 2131361843;
    /**
     * action0 sorts before action_bar because the digit '0' has a lower character code than '_'.
     * That puts it at 2131361844, directly after the last accessibility field.
     */
    public static final int action0 = 2131361844;
    public static final int action_bar = 2131361845;
    public static final int action_bar_activity_content = 2131361846;
    public static final int action_bar_container = 2131361847;
    public static final int action_bar_root = 2131361848;
    public static final int action_bar_spinner = 2131361849;
    public static final int action_bar_subtitle = 2131361850;
    public static final int action_bar_title = 2131361851;
    public static final int action_container = 2131361852;
    public static final int action_context_bar = 2131361853;
    public static final int action_divider = 2131361854;
    /**
     * Each action_X_to_Y name joins two names that also exist here as separate fields, such as
     * homeFragment (2131362121) and alroLioFragment (2131362346). Nothing in the code links them;
     * the pairing lives only in the names, so renaming one side leaves the compound name
     * unchanged.
     */
    public static final int action_homeFragment_to_alroLioFragment = 2131361855;
    public static final int action_homeFragment_to_alroLioPreviewVideoFragment = 2131361856;
    public static final int action_homeFragment_to_selectVideoTypeOneFragment = 2131361857;
    public static final int action_homeFragment_to_slowMotionHolderFragment = 2131361858;
    public static final int action_homeFragment_to_videoCuterHolderFragment = 2131361859;
    public static final int action_image = 2131361860;
    public static final int action_menu_divider = 2131361861;
    public static final int action_menu_presenter = 2131361862;
    public static final int action_mode_bar = 2131361863;
    public static final int action_mode_bar_stub = 2131361864;
    public static final int action_mode_close_button = 2131361865;
    /**
     * This field sits after action_mode_close_button instead of before action_bar, so its value,
     * 2131361866, comes from where it is declared and not from where its name would sort.
     * alroLioFragment, alroLioPreviewVideoFragment, rcvAlroLio and txtAlroLio are placed in the
     * same way further down.
     */
    public static final int action_alroLioFragment_to_alroLioPreviewVideoFragment = 2131361866;
    /**
     * The action_resultCropFragment and action_resultReverseFragment fields follow in name order
     * again, taking 2131361867 to 2131361869.
     */
    public static final int action_resultCropFragment_to_homeFragment = 2131361867;
    public static final int action_resultCropFragment_to_alroLioFragment = 2131361868;
    public static final int action_resultReverseFragment_to_homeFragment = 2131361869;
    public static final int action_selectVideoTypeOneFragment_to_videoCropFragment = 2131361870;
    public static final int action_selectVideoTypeOneFragment_to_videoMp3Fragment = 2131361871;
    public static final int action_selectVideoTypeOneFragment_to_videoReverseFragment = 2131361872;
    public static final int action_slowMotionHolderFragment_to_alroLioFragment = 2131361873;
    public static final int action_successFragment_to_homeFragment = 2131361874;
    public static final int action_text = 2131361875;
    public static final int action_videoCropFragment_to_alroLioPreviewVideoFragment = 2131361876;
    public static final int action_videoCropFragment_to_resultCropFragment = 2131361877;
    public static final int action_videoMp3Fragment_to_successFragment = 2131361878;
    public static final int action_videoReverseFragment_to_resultReverseFragment = 2131361879;
    public static final int actions = 2131361880;
    public static final int activity_chooser_view_content = 2131361881;
    /**
     * The nine ad_ fields hold the unbroken run 2131361882 to 2131361890; ad_unit_content follows
     * at 2131361891 because "unit" sorts after "store".
     */
    public static final int ad_advertiser = 2131361882;
    public static final int ad_app_icon = 2131361883;
    public static final int ad_body = 2131361884;
    public static final int ad_call_to_action = 2131361885;
    public static final int ad_headline = 2131361886;
    public static final int ad_media = 2131361887;
    public static final int ad_price = 2131361888;
    public static final int ad_stars = 2131361889;
    public static final int ad_store = 2131361890;
    public static final int ad_unit_content = 2131361891;
    public static final int add = 2131361892;
    public static final int alertTitle = 2131361893;
    public static final int aligned = 2131361894;
    public static final int all = 2131361895;
    public static final int always = 2131361896;
    /**
     * animateToEnd precedes animateToStart because 'E' sorts before 'S'; the same rule orders
     * autoCompleteToEnd (2131361904) before autoCompleteToStart (2131361905).
     */
    public static final int animateToEnd = 2131361897;
    public static final int animateToStart = 2131361898;
    public static final int animationWave = 2131361899;
    public static final int asConfigured = 2131361900;
    public static final int async = 2131361901;
    public static final int auto = 2131361902;
    public static final int autoComplete = 2131361903;
    public static final int autoCompleteToEnd = 2131361904;
    public static final int autoCompleteToStart = 2131361905;
    public static final int automatic = 2131361906;
    public static final int barrier = 2131361907;
    public static final int baseline = 2131361908;
    public static final int beginOnFirstDraw = 2131361909;
    public static final int beginning = 2131361910;
    public static final int below_section_mark = 2131361911;
    public static final int blocking = 2131361912;
    public static final int blur = 2131361913;
    public static final int both = 2131361914;
    public static final int bottom = 2131361915;
    public static final int bottom_of_anchor = 2131361916;
    public static final int bottom_sides = 2131361917;
    public static final int bottom_wrapper = 2131361918;
    public static final int bounce = 2131361919;
    /**
     * The browser_actions_ fields take 2131361920 to 2131361924. The names end in _header_text,
     * _menu_item_icon, _menu_item_text, _menu_items and _menu_view, and here "item_" sorts before
     * "items" because '_' comes before 's'.
     */
    public static final int browser_actions_header_text = 2131361920;
    public static final int browser_actions_menu_item_icon = 2131361921;
    public static final int browser_actions_menu_item_text = 2131361922;
    public static final int browser_actions_menu_items = 2131361923;
    public static final int browser_actions_menu_view = 2131361924;
    public static final int bsbSpeedVideo = 2131361925;
    public static final int btnAdd = 2131361926;
    public static final int btnAddMusic = 2131361927;
    /**
     * Blank final: it has no initializer here, so the static block must assign it exactly once
     * before class initialization ends. Its value, 2131361928, is the number left open between
     * btnAddMusic (2131361927) and btnChange (2131361929).
     */
    public static final int btnBack;
    public static final int btnChange = 2131361929;
    /**
     * Assigned 2131361930 in the static block. Because it is not a compile-time constant, it
     * cannot serve as a case label in a switch, while the inline btnChange and btnCountSelectVideo
     * next to it can.
     */
    public static final int btnConvert;
    public static final int btnCountSelectVideo = 2131361931;
    /**
     * btnCropItem, btnDelete and btnDone are three blank finals in a row, taking 2131361932 to
     * 2131361934 from the static block. btnRemove then continues with an inline 2131361935.
     */
    public static final int btnCropItem;
    public static final int btnDelete;
    public static final int btnDone;
    public static final int btnRemove = 2131361935;
    /**
     * btnReverse, btnSave and btnShare are blank as well (2131361936 to 2131361938). None of them
     * can be used as an annotation element value, which requires a constant expression, while
     * button2 below can.
     */
    public static final int btnReverse;
    public static final int btnSave;
    public static final int btnShare;
    /**
     * button2 follows btnShare because 'u' sorts after 't', taking the inline 2131361939 once the
     * blank run ends.
     */
    public static final int button2 = 2131361939;
    public static final int buttonPanel = 2131361940;
    public static final int cancelDialogTimeBigger = 2131361941;
    public static final int cancel_action = 2131361942;
    public static final int cancel_button = 2131361943;
    public static final int cardView = 2131361944;
    /**
     * ccCropVideo through ccVideoMp3 are five blank finals in a row. Other classes read their
     * values at run time, so changing the static block takes effect there without recompiling
     * them. Inline values such as cardView's are copied into a caller when that caller compiles.
     */
    public static final int ccCropVideo;
    public static final int ccReverseVideo;
    public static final int ccSlowMotion;
    public static final int ccVideoCuter;
    public static final int ccVideoMp3;
    /**
     * center is 2131361950, directly after the cc run. Then come centerCrop and centerInside,
     * whose capital letters sort before the '_' of center_guideline and the rest.
     */
    public static final int center = 2131361950;
    public static final int centerCrop = 2131361951;
    public static final int centerInside = 2131361952;
    public static final int center_guideline = 2131361953;
    public static final int center_horizontal = 2131361954;
    public static final int center_vertical = 2131361955;
    public static final int center_view = 2131361956;
    /**
     * centertext (2131361957) follows center_view because '_' has a lower character code than any
     * lower-case letter.
     */
    public static final int centertext = 2131361957;
    public static final int chain = 2131361958;
    public static final int chains = 2131361959;
    public static final int checkbox = 2131361960;
    public static final int checked = 2131361961;
    public static final int chip = 2131361962;
    /**
     * chip1 to chip3 follow chip because the shorter name sorts first, and chip_group comes last
     * at 2131361966 since '_' sorts after the digits.
     */
    public static final int chip1 = 2131361963;
    public static final int chip2 = 2131361964;
    public static final int chip3 = 2131361965;
    public static final int chip_group = 2131361966;
    public static final int chronometer = 2131361967;
    public static final int clBtnEmpty = 2131361968;
    /**
     * Blank final set to 2131361969, the number between clBtnEmpty (2131361968) and clEmpty
     * (2131361970). Both neighbours are inline constants.
     */
    public static final int clCutContainer;
    public static final int clEmpty = 2131361970;
    public static final int clExpand = 2131361971;
    public static final int clMini = 2131361972;
    public static final int clRoot = 2131361973;
    public static final int clear_text = 2131361974;
    public static final int clip_horizontal = 2131361975;
    public static final int clip_vertical = 2131361976;
    public static final int closeSendData = 2131361977;
    public static final int collapseActionView = 2131361978;
    public static final int confirm_button = 2131361979;
    public static final int constraintLayout = 2131361980;
    /**
     * constraintSub2, constraintTest1 and constraintTest2 are blank finals taking 2131361981 to
     * 2131361983. Reading any of them from another class starts this class's initialization if it
     * has not run yet.
     */
    public static final int constraintSub2;
    public static final int constraintTest1;
    public static final int constraintTest2;
    public static final int container = 2131361984;
    public static final int content = 2131361985;
    public static final int contentPanel = 2131361986;
    public static final int contentSort = 2131361987;
    public static final int coordinator = 2131361988;
    public static final int cos = 2131361989;
    public static final int cropImageView = 2131361990;
    public static final int cropVideo = 2131361991;
    /**
     * cropVideoView is blank at 2131361992, between cropVideo and cropView. The crop_image_menu_
     * names come after it because '_' sorts after the capital 'V'.
     */
    public static final int cropVideoView;
    public static final int cropView = 2131361993;
    public static final int crop_image_menu_crop = 2131361994;
    public static final int crop_image_menu_flip = 2131361995;
    public static final int crop_image_menu_flip_horizontally = 2131361996;
    public static final int crop_image_menu_flip_vertically = 2131361997;
    public static final int crop_image_menu_rotate_left = 2131361998;
    public static final int crop_image_menu_rotate_right = 2131361999;
    public static final int ctlRoot = 2131362000;
    /**
     * ctlTab is blank at 2131362001, one above the inline ctlRoot (2131362000), since 'T' sorts
     * after 'R'.
     */
    public static final int ctlTab;
    public static final int custom = 2131362002;
    public static final int customPanel = 2131362003;
    public static final int cut = 2131362004;
    public static final int dataBinding = 2131362005;
    public static final int date_picker_actions = 2131362006;
    public static final int decelerate = 2131362007;
    public static final int decelerateAndComplete = 2131362008;
    public static final int decor_content_parent = 2131362009;
    public static final int default_activity_button = 2131362010;
    public static final int deltaRelative = 2131362011;
    /**
     * The design_ fields run from 2131362012 to 2131362016. design_menu_item_action_area precedes
     * its _stub variant because the shorter name sorts first.
     */
    public static final int design_bottom_sheet = 2131362012;
    public static final int design_menu_item_action_area = 2131362013;
    public static final int design_menu_item_action_area_stub = 2131362014;
    public static final int design_menu_item_text = 2131362015;
    public static final int design_navigation_view = 2131362016;
    public static final int dialog_button = 2131362017;
    public static final int dimensions = 2131362018;
    public static final int direct = 2131362019;
    public static final int disableHome = 2131362020;
    public static final int disablePostScroll = 2131362021;
    public static final int disableScroll = 2131362022;
    public static final int doneEff = 2131362023;
    public static final int doneMusic = 2131362024;
    public static final int doneMute = 2131362025;
    public static final int doneTrim = 2131362026;
    /**
     * The six drag fields, dragDown to dragUp, take 2131362027 to 2131362032 in name order, so
     * dragEnd sits between dragDown and dragLeft.
     */
    public static final int dragDown = 2131362027;
    public static final int dragEnd = 2131362028;
    public static final int dragLeft = 2131362029;
    public static final int dragRight = 2131362030;
    public static final int dragStart = 2131362031;
    public static final int dragUp = 2131362032;
    public static final int dropdown_menu = 2131362033;
    public static final int easeIn = 2131362034;
    public static final int easeInOut = 2131362035;
    public static final int easeOut = 2131362036;
    public static final int edit_query = 2131362037;
    /**
     * edtHeight, edtRename and edtWidth are blank at 2131362038 to 2131362040. edta follows them
     * inline at 2131362041 because upper-case 'W' sorts before lower-case 'a'.
     */
    public static final int edtHeight;
    public static final int edtRename;
    public static final int edtWidth;
    public static final int edta = 2131362041;
    public static final int end = 2131362042;
    public static final int end_padder = 2131362043;
    public static final int enterAlways = 2131362044;
    public static final int enterAlwaysCollapsed = 2131362045;
    public static final int exitUntilCollapsed = 2131362046;
    /**
     * The exo_ fields form one inline run from exo_artwork at 2131362047 to
     * exo_track_selection_view at 2131362067, twenty-one values with no blank final among them.
     */
    public static final int exo_artwork = 2131362047;
    public static final int exo_buffering = 2131362048;
    public static final int exo_content_frame = 2131362049;
    public static final int exo_controller = 2131362050;
    public static final int exo_controller_placeholder = 2131362051;
    public static final int exo_duration = 2131362052;
    public static final int exo_error_message = 2131362053;
    public static final int exo_ffwd = 2131362054;
    public static final int exo_next = 2131362055;
    public static final int exo_overlay = 2131362056;
    public static final int exo_pause = 2131362057;
    public static final int exo_play = 2131362058;
    public static final int exo_position = 2131362059;
    public static final int exo_prev = 2131362060;
    public static final int exo_progress = 2131362061;
    public static final int exo_repeat_toggle = 2131362062;
    public static final int exo_rew = 2131362063;
    public static final int exo_shuffle = 2131362064;
    public static final int exo_shutter = 2131362065;
    public static final int exo_subtitles = 2131362066;
    public static final int exo_track_selection_view = 2131362067;
    public static final int expand_activities_button = 2131362068;
    public static final int expanded_menu = 2131362069;
    /**
     * fade, fill and the fit/fixed names run inline from 2131362070. fill_horizontal and
     * fill_vertical follow fill because the shorter name sorts first.
     */
    public static final int fade = 2131362070;
    public static final int fill = 2131362071;
    public static final int fill_horizontal = 2131362072;
    public static final int fill_vertical = 2131362073;
    public static final int filled = 2131362074;
    public static final int fit = 2131362075;
    public static final int fitCenter = 2131362076;
    public static final int fitToContents = 2131362077;
    public static final int fixed = 2131362078;
    public static final int fixed_height = 2131362079;
    public static final int fixed_width = 2131362080;
    /**
     * The fl-prefixed fields take 2131362081 to 2131362085. flip (2131362086) comes after them
     * since lower-case 'i' sorts after every capital following "fl".
     */
    public static final int flBottom = 2131362081;
    public static final int flButton2 = 2131362082;
    public static final int flImgPlay = 2131362083;
    public static final int flIncludeMusic = 2131362084;
    public static final int flPlayTrimCut = 2131362085;
    public static final int flip = 2131362086;
    public static final int floating = 2131362087;
    public static final int focus_only = 2131362088;
    public static final int forever = 2131362089;
    public static final int fragment_container_view_tag = 2131362090;
    public static final int frameMain = 2131362091;
    public static final int frame_onl = 2131362092;
    public static final int framentMain = 2131362093;
    /**
     * The seven fun-prefixed fields take 2131362094 to 2131362100. funMain sits between funExtract
     * and funMusic by name order.
     */
    public static final int funCut = 2131362094;
    public static final int funEffect = 2131362095;
    public static final int funExtract = 2131362096;
    public static final int funMain = 2131362097;
    public static final int funMusic = 2131362098;
    public static final int funMute = 2131362099;
    public static final int funSpeed = 2131362100;
    public static final int ghost_view = 2131362101;
    public static final int ghost_view_holder = 2131362102;
    public static final int gift = 2131362103;
    /**
     * The four give_us_a_review_landmine_ fields run 2131362104 to 2131362107 and are all inline;
     * _button and _main_layout precede _text_1 and _text_2 by name.
     */
    public static final int give_us_a_review_landmine_button = 2131362104;
    public static final int give_us_a_review_landmine_main_layout = 2131362105;
    public static final int give_us_a_review_landmine_text_1 = 2131362106;
    public static final int give_us_a_review_landmine_text_2 = 2131362107;
    public static final int glide_custom_view_target_tag = 2131362108;
    public static final int gone = 2131362109;
    public static final int graph = 2131362110;
    public static final int graph_wrap = 2131362111;
    public static final int group_divider = 2131362112;
    public static final int groups = 2131362113;
    public static final int guideline = 2131362114;
    public static final int guideline2 = 2131362115;
    public static final int hardware = 2131362116;
    public static final int hidden = 2131362117;
    public static final int hideable = 2131362118;
    public static final int home = 2131362119;
    public static final int homeAsUp = 2131362120;
    public static final int homeFragment = 2131362121;
    public static final int honorRequest = 2131362122;
    public static final int icon = 2131362123;
    public static final int icon_group = 2131362124;
    public static final int ifRoom = 2131362125;
    public static final int ignore = 2131362126;
    public static final int ignoreRequest = 2131362127;
    public static final int imaAvateItem = 2131362128;
    public static final int image = 2131362129;
    /**
     * imageClose is blank at 2131362130, between the inline image (2131362129) and imageFolder
     * (2131362131).
     */
    public static final int imageClose;
    public static final int imageFolder = 2131362131;
    /**
     * imageTryFree and imageTryFree3 are blank at 2131362132 and 2131362133. The shorter name
     * comes first, so the digit suffix adds one to the value here.
     */
    public static final int imageTryFree;
    public static final int imageTryFree3;
    public static final int imageVideoStudio = 2131362134;
    public static final int imageVideoStudio1 = 2131362135;
    public static final int imageView2 = 2131362136;
    /**
     * imageVipAndRate and imageWatch are blank at 2131362137 and 2131362138, right after the
     * inline imageView2 (2131362136).
     */
    public static final int imageVipAndRate;
    public static final int imageWatch;
    public static final int img = 2131362139;
    public static final int imgAdd = 2131362140;
    /**
     * imgAvata and imgBack are blank at 2131362141 and 2131362142. imgBackPre then resumes inline
     * at 2131362143 because it sorts after imgBack.
     */
    public static final int imgAvata;
    public static final int imgBack;
    public static final int imgBackPre = 2131362143;
    public static final int imgBor = 2131362144;
    /**
     * imgBtnPlay, imgCancel, imgClose, imgControl, imgCropCustom and imgDelete are each a single
     * blank final between inline neighbours. For example, imgCancel takes 2131362147 between
     * imgCamera (2131362146) and imgCheck (2131362148).
     */
    public static final int imgBtnPlay;
    public static final int imgCamera = 2131362146;
    public static final int imgCancel;
    public static final int imgCheck = 2131362148;
    public static final int imgCheckBox = 2131362149;
    public static final int imgCheckStudio = 2131362150;
    public static final int imgClose;
    public static final int imgCloseMs = 2131362152;
    public static final int imgClosePRV = 2131362153;
    public static final int imgClosePre = 2131362154;
    public static final int imgCloseSearch = 2131362155;
    public static final int imgControl;
    public static final int imgCrop = 2131362157;
    public static final int imgCropCustom;
    public static final int imgDelete;
    public static final int imgDeletePre = 2131362160;
    public static final int imgDeleteStudio = 2131362161;
    public static final int imgDone = 2131362162;
    public static final int imgDownload = 2131362163;
    public static final int imgEffect = 2131362164;
    /**
     * imgGif is blank at 2131362165, between imgEffect (2131362164) and imgIsPlay (2131362166).
     */
    public static final int imgGif;
    public static final int imgIsPlay = 2131362166;
    public static final int imgItem = 2131362167;
    public static final int imgLoading = 2131362168;
    public static final int imgMore = 2131362169;
    public static final int imgMute = 2131362170;
    public static final int imgNotEffect = 2131362171;
    public static final int imgPlay = 2131362172;
    /**
     * imgPlayPRV is blank at 2131362173. It sorts before imgPlayPreview because capital 'R' comes
     * before lower-case 'r'.
     */
    public static final int imgPlayPRV;
    public static final int imgPlayPreview = 2131362174;
    public static final int imgPlayStudio = 2131362175;
    public static final int imgPlayStudio1 = 2131362176;
    public static final int imgRename = 2131362177;
    public static final int imgReset = 2131362178;
    public static final int imgReverse = 2131362179;
    public static final int imgSearch = 2131362180;
    public static final int imgShare = 2131362181;
    public static final int imgSharePre = 2131362182;
    public static final int imgShareStudio = 2131362183;
    /**
     * imgSound, imgStar1 to imgStar5 and imgType are seven blank finals in a row, taking
     * 2131362184 to 2131362190 in the same order from the static block.
     */
    public static final int imgSound;
    public static final int imgStar1;
    public static final int imgStar2;
    public static final int imgStar3;
    public static final int imgStar4;
    public static final int imgStar5;
    public static final int imgType;
    public static final int imgVideoEditVideo = 2131362191;
    public static final int imgVtM = 2131362192;
    /**
     * imvnext, imvplay, imvquaylai and indicatorSeekBar are four consecutive blank finals,
     * 2131362193 to 2131362196. info resumes inline at 2131362197.
     */
    public static final int imvnext;
    public static final int imvplay;
    public static final int imvquaylai;
    public static final int indicatorSeekBar;
    public static final int info = 2131362197;
    public static final int inside = 2131362198;
    public static final int invisible = 2131362199;
    public static final int italic = 2131362200;
    public static final int itemEffect = 2131362201;
    /**
     * The item_ fields run 2131362202 to 2131362209. item_child precedes item_child_onl, and
     * item_touch_helper_previous_elevation sorts last because 't' follows 's'.
     */
    public static final int item_child = 2131362202;
    public static final int item_child_onl = 2131362203;
    public static final int item_delete = 2131362204;
    public static final int item_parent = 2131362205;
    public static final int item_parent_onl = 2131362206;
    public static final int item_rename = 2131362207;
    public static final int item_share = 2131362208;
    public static final int item_touch_helper_previous_elevation = 2131362209;
    public static final int ivCloseDialog = 2131362210;
    public static final int ivFolderPreview = 2131362211;
    public static final int ivMakeSlowMotion = 2131362212;
    public static final int ivPreviewResult = 2131362213;
    public static final int ivPreviewVideo = 2131362214;
    public static final int ivSelectedState = 2131362215;
    public static final int jumpToEnd = 2131362216;
    public static final int jumpToStart = 2131362217;
    public static final int labeled = 2131362218;
    public static final int largeLabel = 2131362219;
    public static final int lay_down = 2131362220;
    public static final int layout = 2131362221;
    public static final int layout1 = 2131362222;
    public static final int layout3 = 2131362223;
    /**
     * The layout-prefixed fields fall between 2131362224 and 2131362236. Those with capital
     * letters come before layout_bottom and layoutabc, and layout_bottom comes before layoutabc
     * because '_' sorts ahead of lower-case letters.
     */
    public static final int layoutBackground = 2131362224;
    public static final int layoutControl = 2131362225;
    public static final int layoutCut = 2131362226;
    public static final int layoutEffect = 2131362227;
    public static final int layoutOpacity = 2131362228;
    public static final int layoutPlayVideo = 2131362229;
    public static final int layoutRes = 2131362230;
    public static final int layoutSeekbar = 2131362231;
    /**
     * layoutSpeeda is blank at 2131362232, between layoutSeekbar (2131362231) and layoutVideoPre
     * (2131362233).
     */
    public static final int layoutSpeeda;
    public static final int layoutVideoPre = 2131362233;
    public static final int layoutViewAvata = 2131362234;
    public static final int layout_bottom = 2131362235;
    public static final int layoutabc = 2131362236;
    public static final int left = 2131362237;
    public static final int lililil = 2131362238;
    public static final int line1 = 2131362239;
    public static final int line3 = 2131362240;
    public static final int lineSeparator = 2131362241;
    public static final int lineTop = 2131362242;
    public static final int linear = 2131362243;
    public static final int linearLayout2 = 2131362244;
    public static final int listMode = 2131362245;
    public static final int list_item = 2131362246;
    /**
     * The ll-prefixed fields take 2131362247 to 2131362267. llTabItems, at 2131362266, is the only
     * blank final among them.
     */
    public static final int llBottom = 2131362247;
    public static final int llBottomSheet = 2131362248;
    public static final int llButton1 = 2131362249;
    public static final int llButton2 = 2131362250;
    public static final int llEmpty = 2131362251;
    public static final int llFunMusic = 2131362252;
    public static final int llFunSpeed = 2131362253;
    public static final int llInfo = 2131362254;
    public static final int llLayoutAppBar = 2131362255;
    public static final int llLayoutController = 2131362256;
    public static final int llLayoutPlayer = 2131362257;
    public static final int llListWrapper = 2131362258;
    public static final int llLoading = 2131362259;
    public static final int llMakingSpeed = 2131362260;
    public static final int llName = 2131362261;
    public static final int llOptions = 2131362262;
    public static final int llPlayer = 2131362263;
    public static final int llSaveComplete = 2131362264;
    public static final int llSize = 2131362265;
    public static final int llTabItems;
    public static final int llToolbar = 2131362267;
    public static final int lnRate = 2131362268;
    public static final int loading = 2131362269;
    public static final int lottie_layer_name = 2131362270;
    /**
     * The m-prefixed fields with a capital second letter run from 2131362271. mLayoutVideo
     * (2131362276) and mTextCount (2131362288) are the only blank ones in this block.
     */
    public static final int mBackEdit = 2131362271;
    public static final int mBackMusicTest = 2131362272;
    public static final int mBackSelect = 2131362273;
    public static final int mBtnNext = 2131362274;
    public static final int mImageVideo = 2131362275;
    public static final int mLayoutVideo;
    public static final int mLineStoreTest = 2131362277;
    public static final int mLineYourMusicTest = 2131362278;
    public static final int mListOf = 2131362279;
    public static final int mListOnl = 2131362280;
    public static final int mPlayVideoEdit = 2131362281;
    public static final int mPlayX = 2131362282;
    public static final int mPlayXOnl = 2131362283;
    public static final int mRvLoadImage = 2131362284;
    public static final int mSaveEdit = 2131362285;
    public static final int mSeekBar = 2131362286;
    public static final int mSeekBarEdit = 2131362287;
    /**
     * mTextCount is blank at 2131362288, one above mSeekBarEdit and one below mTextTimeVideo.
     */
    public static final int mTextCount;
    public static final int mTextTimeVideo = 2131362289;
    public static final int mTimeEndEdit = 2131362290;
    public static final int mTimeStartEdit = 2131362291;
    public static final int mTimeVideoEnd = 2131362292;
    public static final int mTimeVideoStart = 2131362293;
    public static final int mTitleFolder = 2131362294;
    public static final int mToolbarSelect = 2131362295;
    public static final int mTxtNameSong = 2131362296;
    public static final int mTxtOurStoreTest = 2131362297;
    public static final int mTxtTimeSong = 2131362298;
    public static final int mTxtTimeSongEnd = 2131362299;
    public static final int mTxtTimeSongEndOnl = 2131362300;
    public static final int mTxtTimeSongOnl = 2131362301;
    public static final int mTxtTimeSongStart = 2131362302;
    public static final int mTxtTimeSongStart_onl = 2131362303;
    public static final int mTxtTitleEdit = 2131362304;
    public static final int mTxtYourMusicTest = 2131362305;
    public static final int mUnderLineT = 2131362306;
    /**
     * mainLil and mainSub follow every mX name because the lower-case 'a' sorts after all
     * capitals. They take 2131362307 and 2131362308.
     */
    public static final int mainLil = 2131362307;
    public static final int mainSub = 2131362308;
    public static final int markerView = 2131362309;
    public static final int masked = 2131362310;
    /**
     * maybeLater is blank at 2131362311, between masked (2131362310) and media_actions
     * (2131362312).
     */
    public static final int maybeLater;
    public static final int media_actions = 2131362312;
    public static final int message = 2131362313;
    public static final int middle = 2131362314;
    public static final int mini = 2131362315;
    public static final int month_grid = 2131362316;
    public static final int month_navigation_bar = 2131362317;
    public static final int month_navigation_fragment_toggle = 2131362318;
    public static final int month_navigation_next = 2131362319;
    public static final int month_navigation_previous = 2131362320;
    public static final int month_title = 2131362321;
    public static final int motion_base = 2131362322;
    /**
     * The mtrl_ fields form one inline run from 2131362323 to 2131362343, ordered by the full name
     * after the prefix.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131362323;
    public static final int mtrl_calendar_days_of_week = 2131362324;
    public static final int mtrl_calendar_frame = 2131362325;
    public static final int mtrl_calendar_main_pane = 2131362326;
    public static final int mtrl_calendar_months = 2131362327;
    public static final int mtrl_calendar_selection_frame = 2131362328;
    public static final int mtrl_calendar_text_input_frame = 2131362329;
    public static final int mtrl_calendar_year_selector_frame = 2131362330;
    public static final int mtrl_card_checked_layer_id = 2131362331;
    public static final int mtrl_child_content_container = 2131362332;
    public static final int mtrl_internal_children_alpha_tag = 2131362333;
    public static final int mtrl_motion_snapshot_view = 2131362334;
    public static final int mtrl_picker_fullscreen = 2131362335;
    public static final int mtrl_picker_header = 2131362336;
    public static final int mtrl_picker_header_selection_text = 2131362337;
    public static final int mtrl_picker_header_title_and_selection = 2131362338;
    public static final int mtrl_picker_header_toggle = 2131362339;
    public static final int mtrl_picker_text_input_date = 2131362340;
    public static final int mtrl_picker_text_input_range_end = 2131362341;
    public static final int mtrl_picker_text_input_range_start = 2131362342;
    public static final int mtrl_picker_title_text = 2131362343;
    public static final int multiply = 2131362344;
    public static final int mute = 2131362345;
    /**
     * alroLioFragment and alroLioPreviewVideoFragment sit between mute and nativeHome instead of
     * near the start of the lower-case names, so they take 2131362346 and 2131362347 from that
     * position.
     */
    public static final int alroLioFragment = 2131362346;
    public static final int alroLioPreviewVideoFragment = 2131362347;
    /**
     * nativeHome is blank at 2131362348, one above alroLioPreviewVideoFragment, and
     * nav_controller_view_tag resumes inline at 2131362349.
     */
    public static final int nativeHome;
    public static final int nav_controller_view_tag = 2131362349;
    public static final int nav_graph = 2131362350;
    public static final int nav_host_container = 2131362351;
    public static final int nav_host_fragment_container = 2131362352;
    public static final int navigation_header_container = 2131362353;
    public static final int never = 2131362354;
    public static final int noScroll = 2131362355;
    public static final int none = 2131362356;
    public static final int normal = 2131362357;
    public static final int notMusic = 2131362358;
    public static final int notification_background = 2131362359;
    public static final int notification_main_column = 2131362360;
    public static final int notification_main_column_container = 2131362361;
    /**
     * off, on and the onX fields run 2131362362 to 2131362367. on precedes
     * onAttachStateChangeListener because the shorter name sorts first.
     */
    public static final int off = 2131362362;
    public static final int on = 2131362363;
    public static final int onAttachStateChangeListener = 2131362364;
    public static final int onDateChanged = 2131362365;
    public static final int onTouch = 2131362366;
    public static final int one = 2131362367;
    public static final int outline = 2131362368;
    public static final int outside = 2131362369;
    public static final int oval = 2131362370;
    public static final int packed = 2131362371;
    public static final int parallax = 2131362372;
    public static final int parent = 2131362373;
    public static final int parentPanel = 2131362374;
    public static final int parentRelative = 2131362375;
    public static final int parent_matrix = 2131362376;
    public static final int password_toggle = 2131362377;
    public static final int path = 2131362378;
    public static final int pathRelative = 2131362379;
    public static final int peekHeight = 2131362380;
    public static final int percent = 2131362381;
    public static final int pin = 2131362382;
    public static final int playTrimCut = 2131362383;
    public static final int playerVideoEdit = 2131362384;
    /**
     * playerVideoPreview and playerView are blank at 2131362385 and 2131362386, the two numbers
     * after the inline playerVideoEdit (2131362384).
     */
    public static final int playerVideoPreview;
    public static final int playerView;
    public static final int position = 2131362387;
    public static final int postLayout = 2131362388;
    public static final int previewVideo = 2131362389;
    /**
     * progressBar is blank at 2131362390. progress_circular follows at 2131362391 because capital
     * 'B' sorts before '_'.
     */
    public static final int progressBar;
    public static final int progress_circular = 2131362391;
    public static final int progress_horizontal = 2131362392;
    public static final int pull_out = 2131362393;
    public static final int radio = 2131362394;
    public static final int range_slider = 2131362395;
    public static final int range_slider_cutout = 2131362396;
    public static final int rangebar = 2131362397;
    public static final int rangebar_onl = 2131362398;
    public static final int ratio = 2131362399;
    public static final int rcvAddedMusics = 2131362400;
    public static final int rcvAlbumVideo = 2131362401;
    /**
     * rcvCrop is blank at 2131362402, between rcvAlbumVideo (2131362401) and rcvEffect
     * (2131362403).
     */
    public static final int rcvCrop;
    public static final int rcvEffect = 2131362403;
    public static final int rcvFirstListVideo = 2131362404;
    /**
     * rcvFirstListVideo2 and rcvMp3 are blank at 2131362405 and 2131362406. The inline
     * rcvFirstListVideo precedes them at 2131362404.
     */
    public static final int rcvFirstListVideo2;
    public static final int rcvMp3;
    /**
     * rcvAlroLio comes after rcvMp3 instead of before rcvAlbumVideo, so its value is 2131362407,
     * taken from where it is declared.
     */
    public static final int rcvAlroLio = 2131362407;
    public static final int rcvMyVideo = 2131362408;
    public static final int rcvSecondListVideo = 2131362409;
    public static final int rcvShareItems = 2131362410;
    /**
     * rcvThirdListVideo is blank at 2131362411, following the inline rcvShareItems (2131362410).
     */
    public static final int rcvThirdListVideo;
    public static final int rectangle = 2131362412;
    public static final int rectangles = 2131362413;
    public static final int recyclerViewDrag = 2131362414;
    public static final int relative1 = 2131362415;
    public static final int relative2 = 2131362416;
    public static final int relativeBottom = 2131362417;
    public static final int relativeExtract = 2131362418;
    public static final int relativeLayout = 2131362419;
    public static final int relativeMusic = 2131362420;
    public static final int relativePlay = 2131362421;
    public static final int relativeTitle = 2131362422;
    public static final int restart = 2131362423;
    public static final int resultCropFragment = 2131362424;
    public static final int resultReverseFragment = 2131362425;
    public static final int reverse = 2131362426;
    public static final int reverseSawtooth = 2131362427;
    public static final int right = 2131362428;
    public static final int right_icon = 2131362429;
    public static final int right_side = 2131362430;
    /**
     * rlCut, rlDuplicate and rlEmpty are blank at 2131362431 to 2131362433. rlPlayerView resumes
     * inline at 2131362434.
     */
    public static final int rlCut;
    public static final int rlDuplicate;
    public static final int rlEmpty;
    public static final int rlPlayerView = 2131362434;
    /**
     * rlSpeed is blank at 2131362435. The inline rlTop (2131362436) separates it from the blank
     * pair rlVolume and rlVolumeContainer (2131362437 and 2131362438).
     */
    public static final int rlSpeed;
    public static final int rlTop = 2131362436;
    public static final int rlVolume;
    public static final int rlVolumeContainer;
    public static final int rootSelect = 2131362439;
    public static final int rounded = 2131362440;
    public static final int row_index_key = 2131362441;
    public static final int rvImageExtract = 2131362442;
    public static final int rvLoadImage = 2131362443;
    public static final int rvOffline = 2131362444;
    public static final int rvOnline = 2131362445;
    public static final int save_non_transition_alpha = 2131362446;
    public static final int save_overlay_view = 2131362447;
    public static final int sawtooth = 2131362448;
    public static final int sb = 2131362449;
    /**
     * sbPlayer and sbVolume are blank at 2131362450 and 2131362451, after the inline sb
     * (2131362449).
     */
    public static final int sbPlayer;
    public static final int sbVolume;
    public static final int scale = 2131362452;
    public static final int screen = 2131362453;
    public static final int scroll = 2131362454;
    public static final int scrollIndicatorDown = 2131362455;
    public static final int scrollIndicatorUp = 2131362456;
    public static final int scrollView = 2131362457;
    public static final int scrollable = 2131362458;
    public static final int scvListWrapper = 2131362459;
    /**
     * The search_ fields run 2131362461 to 2131362470 after searchView (2131362460), which comes
     * first because capital 'V' sorts before '_'.
     */
    public static final int searchView = 2131362460;
    public static final int search_badge = 2131362461;
    public static final int search_bar = 2131362462;
    public static final int search_button = 2131362463;
    public static final int search_close_btn = 2131362464;
    public static final int search_edit_frame = 2131362465;
    public static final int search_go_btn = 2131362466;
    public static final int search_mag_icon = 2131362467;
    public static final int search_plate = 2131362468;
    public static final int search_src_text = 2131362469;
    public static final int search_voice_btn = 2131362470;
    /**
     * seekBar and seekBarEdit are blank at 2131362471 and 2131362472. seekBarPreview follows
     * inline at 2131362473.
     */
    public static final int seekBar;
    public static final int seekBarEdit;
    public static final int seekBarPreview = 2131362473;
    public static final int seekBarSelect = 2131362474;
    public static final int seekbarPRV = 2131362475;
    public static final int seekbar_range = 2131362476;
    /**
     * selectBack is blank at 2131362477, one below the inline selectVideoTypeOneFragment
     * (2131362478).
     */
    public static final int selectBack;
    public static final int selectVideoTypeOneFragment = 2131362478;
    public static final int select_dialog_listview = 2131362479;
    public static final int selectable_background = 2131362480;
    public static final int selectable_borderless = 2131362481;
    public static final int selected = 2131362482;
    public static final int shortcut = 2131362483;
    public static final int showCustom = 2131362484;
    public static final int showHome = 2131362485;
    public static final int showTitle = 2131362486;
    public static final int sides = 2131362487;
    public static final int sin = 2131362488;
    public static final int skipCollapsed = 2131362489;
    public static final int slide = 2131362490;
    public static final int slowMotionHolderFragment = 2131362491;
    public static final int smallLabel = 2131362492;
    public static final int snackbar_action = 2131362493;
    public static final int snackbar_text = 2131362494;
    public static final int snap = 2131362495;
    public static final int snapMargins = 2131362496;
    public static final int software = 2131362497;
    public static final int spacer = 2131362498;
    public static final int spherical_view = 2131362499;
    public static final int spline = 2131362500;
    public static final int split_action_bar = 2131362501;
    public static final int spread = 2131362502;
    public static final int spread_inside = 2131362503;
    public static final int square = 2131362504;
    public static final int src_atop = 2131362505;
    public static final int src_in = 2131362506;
    public static final int src_over = 2131362507;
    public static final int standard = 2131362508;
    public static final int start = 2131362509;
    public static final int startHorizontal = 2131362510;
    public static final int startVertical = 2131362511;
    public static final int started = 2131362512;
    public static final int staticLayout = 2131362513;
    public static final int staticPostLayout = 2131362514;
    public static final int status_bar_latest_event_content = 2131362515;
    public static final int stop = 2131362516;
    public static final int stopped = 2131362517;
    public static final int stretch = 2131362518;
    public static final int submenuarrow = 2131362519;
    public static final int submit_area = 2131362520;
    public static final int successFragment = 2131362521;
    public static final int surface_view = 2131362522;
    public static final int swipeItem = 2131362523;
    public static final int tabAlbum = 2131362524;
    public static final int tabAll = 2131362525;
    public static final int tabMode = 2131362526;
    /**
     * The tag_ fields form an inline run from 2131362527 to 2131362534, with tag_accessibility_
     * names first and tag_unhandled_ names last.
     */
    public static final int tag_accessibility_actions = 2131362527;
    public static final int tag_accessibility_clickable_spans = 2131362528;
    public static final int tag_accessibility_heading = 2131362529;
    public static final int tag_accessibility_pane_title = 2131362530;
    public static final int tag_screen_reader_focusable = 2131362531;
    public static final int tag_transition_group = 2131362532;
    public static final int tag_unhandled_key_event_manager = 2131362533;
    public static final int tag_unhandled_key_listeners = 2131362534;
    public static final int television = 2131362535;
    public static final int test_checkbox_android_button_tint = 2131362536;
    public static final int test_checkbox_app_button_tint = 2131362537;
    public static final int test_radiobutton_android_button_tint = 2131362538;
    public static final int test_radiobutton_app_button_tint = 2131362539;
    public static final int text = 2131362540;
    public static final int text2 = 2131362541;
    public static final int textEnd = 2131362542;
    /**
     * textPolicy and textPolicySub3 are blank at 2131362543 and 2131362544, between textEnd
     * (2131362542) and textSpacerNoButtons (2131362545).
     */
    public static final int textPolicy;
    public static final int textPolicySub3;
    public static final int textSpacerNoButtons = 2131362545;
    public static final int textSpacerNoTitle = 2131362546;
    public static final int textStart = 2131362547;
    public static final int textSub2 = 2131362548;
    /**
     * textTimeLeft is blank at 2131362549, just after textSub2 (2131362548) and before textView
     * (2131362550).
     */
    public static final int textTimeLeft;
    public static final int textView = 2131362550;
    public static final int textView2 = 2131362551;
    public static final int textView3 = 2131362552;
    public static final int textWatcher = 2131362553;
    /**
     * The text_input_ and textinput_ fields differ only in the underscore. '_' sorts before 'i',
     * so text_input_end_icon (2131362554) precedes textinput_counter (2131362556).
     */
    public static final int text_input_end_icon = 2131362554;
    public static final int text_input_start_icon = 2131362555;
    public static final int textinput_counter = 2131362556;
    public static final int textinput_error = 2131362557;
    public static final int textinput_helper_text = 2131362558;
    public static final int textinput_placeholder = 2131362559;
    public static final int textinput_prefix_text = 2131362560;
    public static final int textinput_suffix_text = 2131362561;
    public static final int texture_view = 2131362562;
    public static final int time = 2131362563;
    public static final int timeCut = 2131362564;
    /**
     * title is blank at 2131362565, while titleDividerNoCustom and title_template after it are
     * inline. Code that needs title in a switch case would have to compare with an if instead.
     */
    public static final int title;
    public static final int titleDividerNoCustom = 2131362566;
    public static final int title_template = 2131362567;
    public static final int toggle = 2131362568;
    public static final int toolBar = 2131362569;
    public static final int toolBarEdit = 2131362570;
    public static final int toolBarImage = 2131362571;
    public static final int toolPreview = 2131362572;
    public static final int top = 2131362573;
    public static final int topPanel = 2131362574;
    public static final int top_of_anchor = 2131362575;
    public static final int touch_outside = 2131362576;
    public static final int transitionToEnd = 2131362577;
    public static final int transitionToStart = 2131362578;
    public static final int transition_current_scene = 2131362579;
    public static final int transition_layout_save = 2131362580;
    public static final int transition_position = 2131362581;
    public static final int transition_scene_layoutid_cache = 2131362582;
    public static final int transition_transform = 2131362583;
    public static final int triangle = 2131362584;
    public static final int trim = 2131362585;
    public static final int tvAddEffect = 2131362586;
    public static final int tvAlbumDate = 2131362587;
    /**
     * tvCancelPremium is blank at 2131362588, between tvAlbumDate (2131362587) and tvChangeMusic
     * (2131362589).
     */
    public static final int tvCancelPremium;
    public static final int tvChangeMusic = 2131362589;
    public static final int tvDeleteMusic = 2131362590;
    public static final int tvFolderName = 2131362591;
    public static final int tvItemName = 2131362592;
    public static final int tvLayoutLoading = 2131362593;
    public static final int tvMusicName = 2131362594;
    /**
     * tvNegativeButton and tvPositiveButton are blank at 2131362595 and 2131362596. tvTitleDialog
     * is blank too, at 2131362599.
     */
    public static final int tvNegativeButton;
    public static final int tvPositiveButton;
    public static final int tvRemoveEffect = 2131362597;
    public static final int tvSpeedSlow = 2131362598;
    public static final int tvTitleDialog;
    public static final int tvVideoDuration = 2131362600;
    public static final int txt1 = 2131362601;
    public static final int txt2 = 2131362602;
    /**
     * txtAccept is blank at 2131362603 and txtCancel at 2131362606, with inline fields between and
     * around them.
     */
    public static final int txtAccept;
    public static final int txtAcceptTimeBigger = 2131362604;
    public static final int txtAdvanced = 2131362605;
    public static final int txtCancel;
    public static final int txtContent = 2131362607;
    public static final int txtContentCut = 2131362608;
    public static final int txtContentDialogTimeBigger = 2131362609;
    public static final int txtContentEffect = 2131362610;
    public static final int txtContentMusic = 2131362611;
    public static final int txtContentMusic1 = 2131362612;
    public static final int txtContentMute = 2131362613;
    public static final int txtContentt = 2131362614;
    public static final int txtCountImage = 2131362615;
    /**
     * txtCountVideoSelect and txtCropCustom are blank at 2131362616 and 2131362617. txtCropVideo
     * resumes inline at 2131362618.
     */
    public static final int txtCountVideoSelect;
    public static final int txtCropCustom;
    public static final int txtCropVideo = 2131362618;
    /**
     * txtCurrent and txtCut are blank at 2131362619 and 2131362620, and txtCutOut follows inline
     * at 2131362621.
     */
    public static final int txtCurrent;
    public static final int txtCut;
    public static final int txtCutOut = 2131362621;
    public static final int txtDate = 2131362622;
    public static final int txtDate1 = 2131362623;
    /**
     * txtDelete, txtDuration, txtEnd and txtEndEdit are four consecutive blank finals, 2131362624
     * to 2131362627.
     */
    public static final int txtDelete;
    public static final int txtDuration;
    public static final int txtEnd;
    public static final int txtEndEdit;
    public static final int txtEndPre = 2131362628;
    public static final int txtEndTime = 2131362629;
    public static final int txtExporting = 2131362630;
    public static final int txtExtract = 2131362631;
    public static final int txtExtractDuration = 2131362632;
    public static final int txtExtractEnd = 2131362633;
    public static final int txtExtractStart = 2131362634;
    public static final int txtItemEffect = 2131362635;
    public static final int txtListMusic = 2131362636;
    /**
     * txtMp3 is blank at 2131362637, txtAlroLio is inline at 2131362638, and txtMyVideo is blank
     * at 2131362639. txtAlroLio's place comes from where it is declared, not from its name.
     */
    public static final int txtMp3;
    public static final int txtAlroLio = 2131362638;
    public static final int txtMyVideo;
    public static final int txtName = 2131362640;
    public static final int txtNameDialog = 2131362641;
    public static final int txtNameItemAlroLio = 2131362642;
    public static final int txtNameOnl = 2131362643;
    public static final int txtNameSong = 2131362644;
    public static final int txtNameTitle = 2131362645;
    public static final int txtNext10 = 2131362646;
    public static final int txtNo = 2131362647;
    public static final int txtNoAudio = 2131362648;
    public static final int txtNoCreate = 2131362649;
    public static final int txtNoCut = 2131362650;
    public static final int txtNoDelete = 2131362651;
    public static final int txtNoEffect = 2131362652;
    public static final int txtNoMusic = 2131362653;
    public static final int txtNoMusic1 = 2131362654;
    public static final int txtNot = 2131362655;
    public static final int txtOK = 2131362656;
    /**
     * txtOk (2131362657) and txtOK (2131362656) are separate fields, because Java names are
     * case-sensitive. txtOK comes first since capital 'K' sorts before lower-case 'k'.
     */
    public static final int txtOk;
    public static final int txtPT = 2131362658;
    public static final int txtPTeff = 2131362659;
    /**
     * txtPercent is blank at 2131362660, between txtPTeff (2131362659) and txtPre10 (2131362661).
     */
    public static final int txtPercent;
    public static final int txtPre10 = 2131362661;
    public static final int txtReverse = 2131362662;
    public static final int txtShare = 2131362663;
    /**
     * txtSpeed is blank at 2131362664, while txtSpeedEnd and txtSpeedStart after it are inline at
     * 2131362665 and 2131362666.
     */
    public static final int txtSpeed;
    public static final int txtSpeedEnd = 2131362665;
    public static final int txtSpeedStart = 2131362666;
    /**
     * txtStart and txtStartEdit are blank at 2131362667 and 2131362668. txtStartPre resumes inline
     * at 2131362669.
     */
    public static final int txtStart;
    public static final int txtStartEdit;
    public static final int txtStartPre = 2131362669;
    public static final int txtStartTime = 2131362670;
    public static final int txtTime1 = 2131362671;
    public static final int txtTime2 = 2131362672;
    public static final int txtTimeCutMusic = 2131362673;
    public static final int txtTimeCutMusicOnl = 2131362674;
    public static final int txtTimeEdit = 2131362675;
    /**
     * txtTimeEnd (2131362676) and txtTimeStart (2131362678) are blank, with the inline
     * txtTimeItemStudio between them.
     */
    public static final int txtTimeEnd;
    public static final int txtTimeItemStudio = 2131362677;
    public static final int txtTimeStart;
    public static final int txtTimeStudio = 2131362679;
    public static final int txtTimeStudio1 = 2131362680;
    /**
     * txtTitle is blank at 2131362681, and txtTitle1 follows inline at 2131362682.
     */
    public static final int txtTitle;
    public static final int txtTitle1 = 2131362682;
    public static final int txtTitleDelete = 2131362683;
    public static final int txtTrim = 2131362684;
    /**
     * txtType, txtVideoSize, txtViewAll and txtVolume are four consecutive blank finals,
     * 2131362685 to 2131362688.
     */
    public static final int txtType;
    public static final int txtVideoSize;
    public static final int txtViewAll;
    public static final int txtVolume;
    public static final int txtVtM = 2131362689;
    public static final int txtX = 2131362690;
    public static final int txtYes = 2131362691;
    public static final int txtYesAudio = 2131362692;
    public static final int txtYesCreate = 2131362693;
    public static final int txtYesCut = 2131362694;
    public static final int txtYesDelete = 2131362695;
    public static final int txtYesEffect = 2131362696;
    public static final int txtYesMusic = 2131362697;
    public static final int txtYesMusic1 = 2131362698;
    public static final int txtYest = 2131362699;
    /**
     * txtnamebaihatplayer is blank at 2131362700 and comes after txtYest because lower-case 'n'
     * sorts after every capital.
     */
    public static final int txtnamebaihatplayer;
    public static final int unchecked = 2131362701;
    public static final int underLineCutout = 2131362702;
    public static final int underLineTrim = 2131362703;
    public static final int uniform = 2131362704;
    public static final int unlabeled = 2131362705;
    public static final int up = 2131362706;
    public static final int useLogo = 2131362707;
    /**
     * vcb is blank at 2131362708, between useLogo (2131362707) and videoContainer (2131362709).
     */
    public static final int vcb;
    public static final int videoContainer = 2131362709;
    public static final int videoCropFragment = 2131362710;
    public static final int videoCuterHolderFragment = 2131362711;
    public static final int videoMp3Fragment = 2131362712;
    public static final int videoReverseFragment = 2131362713;
    /**
     * videoViewPRV, videoViewTest1, videoViewTest2, viewCancel and viewCut are five consecutive
     * blank finals, 2131362714 to 2131362718.
     */
    public static final int videoViewPRV;
    public static final int videoViewTest1;
    public static final int videoViewTest2;
    public static final int viewCancel;
    public static final int viewCut;
    public static final int viewHolder = 2131362719;
    public static final int viewItem = 2131362720;
    /**
     * viewItemDragDrop is blank at 2131362721, and viewSpeed and viewVolume are blank at
     * 2131362723 and 2131362724, with the inline viewOpacity between them.
     */
    public static final int viewItemDragDrop;
    public static final int viewOpacity = 2131362722;
    public static final int viewSpeed;
    public static final int viewVolume;
    public static final int view_offset_helper = 2131362725;
    public static final int visible = 2131362726;
    public static final int visible_removing_fragment_view_tag = 2131362727;
    /**
     * waveform is the last blank final, at 2131362728, so every inline field after it continues
     * the count without further gaps.
     */
    public static final int waveform;
    public static final int when_playing = 2131362729;
    public static final int withText = 2131362730;
    public static final int withinBounds = 2131362731;
    public static final int wrap = 2131362732;
    public static final int wrap_content = 2131362733;
    public static final int zero_corner_chip = 2131362734;
    /**
     * Highest value. 2131362735 − 2131361792 = 943, one less than the 944 declared fields, which
     * matches each field taking the next number in turn.
     */
    public static final int zoom = 2131362735;

    static {
        // The assignments follow the declaration order of the blank finals. The compiler rejects
        // the class if any of them is left unassigned here or assigned twice, so each new blank
        // declaration needs exactly one matching line.
        btnBack = 2131361928;
        btnConvert = 2131361930;
        btnCropItem = 2131361932;
        btnDelete = 2131361933;
        btnDone = 2131361934;
        btnReverse = 2131361936;
        btnSave = 2131361937;
        btnShare = 2131361938;
        // The five cc values are contiguous because their declarations stand next to each other,
        // between cardView (2131361944) and center (2131361950).
        ccCropVideo = 2131361945;
        ccReverseVideo = 2131361946;
        ccSlowMotion = 2131361947;
        ccVideoCuter = 2131361948;
        ccVideoMp3 = 2131361949;
        clCutContainer = 2131361969;
        constraintSub2 = 2131361981;
        constraintTest1 = 2131361982;
        constraintTest2 = 2131361983;
        cropVideoView = 2131361992;
        ctlTab = 2131362001;
        // These three fill the numbers between edit_query (2131362037) and edta (2131362041).
        edtHeight = 2131362038;
        edtRename = 2131362039;
        edtWidth = 2131362040;
        imageClose = 2131362130;
        imageTryFree = 2131362132;
        imageTryFree3 = 2131362133;
        imageVipAndRate = 2131362137;
        imageWatch = 2131362138;
        imgAvata = 2131362141;
        imgBack = 2131362142;
        imgBtnPlay = 2131362145;
        imgCancel = 2131362147;
        imgClose = 2131362151;
        imgControl = 2131362156;
        imgCropCustom = 2131362158;
        imgDelete = 2131362159;
        imgGif = 2131362165;
        imgPlayPRV = 2131362173;
        imgSound = 2131362184;
        // The imgStar values rise with their digit because the digits sort in numeric order here:
        // 1 to 5 give 2131362185 to 2131362189.
        imgStar1 = 2131362185;
        imgStar2 = 2131362186;
        imgStar3 = 2131362187;
        imgStar4 = 2131362188;
        imgStar5 = 2131362189;
        imgType = 2131362190;
        imvnext = 2131362193;
        imvplay = 2131362194;
        imvquaylai = 2131362195;
        indicatorSeekBar = 2131362196;
        // Fills the single number between layoutSeekbar (2131362231) and layoutVideoPre
        // (2131362233).
        layoutSpeeda = 2131362232;
        llTabItems = 2131362266;
        mLayoutVideo = 2131362276;
        mTextCount = 2131362288;
        maybeLater = 2131362311;
        nativeHome = 2131362348;
        playerVideoPreview = 2131362385;
        playerView = 2131362386;
        progressBar = 2131362390;
        rcvCrop = 2131362402;
        rcvFirstListVideo2 = 2131362405;
        rcvMp3 = 2131362406;
        rcvThirdListVideo = 2131362411;
        rlCut = 2131362431;
        rlDuplicate = 2131362432;
        rlEmpty = 2131362433;
        rlSpeed = 2131362435;
        rlVolume = 2131362437;
        rlVolumeContainer = 2131362438;
        sbPlayer = 2131362450;
        sbVolume = 2131362451;
        seekBar = 2131362471;
        seekBarEdit = 2131362472;
        selectBack = 2131362477;
        textPolicy = 2131362543;
        textPolicySub3 = 2131362544;
        textTimeLeft = 2131362549;
        // Fills the number between time-related fields and titleDividerNoCustom: timeCut is
        // 2131362564, so title takes 2131362565.
        title = 2131362565;
        tvCancelPremium = 2131362588;
        tvNegativeButton = 2131362595;
        tvPositiveButton = 2131362596;
        tvTitleDialog = 2131362599;
        txtAccept = 2131362603;
        txtCancel = 2131362606;
        txtCountVideoSelect = 2131362616;
        txtCropCustom = 2131362617;
        txtCurrent = 2131362619;
        txtCut = 2131362620;
        txtDelete = 2131362624;
        txtDuration = 2131362625;
        txtEnd = 2131362626;
        txtEndEdit = 2131362627;
        txtMp3 = 2131362637;
        txtMyVideo = 2131362639;
        // Assigns txtOk one above the inline txtOK. The two stay distinct only because of their
        // different values.
        txtOk = 2131362657;
        txtPercent = 2131362660;
        txtSpeed = 2131362664;
        txtStart = 2131362667;
        txtStartEdit = 2131362668;
        txtTimeEnd = 2131362676;
        txtTimeStart = 2131362678;
        txtTitle = 2131362681;
        txtType = 2131362685;
        txtVideoSize = 2131362686;
        txtViewAll = 2131362687;
        txtVolume = 2131362688;
        txtnamebaihatplayer = 2131362700;
        // Fills the number after useLogo (2131362707). videoContainer is already 2131362709
        // inline.
        vcb = 2131362708;
        videoViewPRV = 2131362714;
        videoViewTest1 = 2131362715;
        videoViewTest2 = 2131362716;
        viewCancel = 2131362717;
        viewCut = 2131362718;
        viewItemDragDrop = 2131362721;
        viewSpeed = 2131362723;
        viewVolume = 2131362724;
        // Last assignment in the block and the highest value among the blank finals. The inline
        // when_playing (2131362729) continues from it.
        waveform = 2131362728;
    }
}
