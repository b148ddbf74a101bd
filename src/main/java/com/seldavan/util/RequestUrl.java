/*
 * Maps each backend operation to a fixed relative path and turns it into a full request URL. Every
 * constant passes its path segment through servicePath, which prefixes /services/app/, and the
 * constructor keeps only that result in path. getFullUrl joins serverHost(), read from the
 * seldavan.server system property on each call, with that path. For all but eight constants it
 * then adds a ?key= query holding App.sessionKey. Paths are fixed when the enum class initializes,
 * but the host and session key are looked up on every call, so changes to either affect only URLs
 * built afterwards.
 */
package com.seldavan.util;

import com.seldavan.App;

/**
 * 接口地址集中管理
 */
public enum RequestUrl {

    //android电话接口
    ANDROID_TEL_QUERY_CUSTOM_MSG("通过电话查询家长信息",servicePath("androidtelservice/querycustommsg")),

    /*BcollectorServcie*/
    B_COLLECTOR_ADD("添加临时采单人员",servicePath("bcollectorservice/add")),
    /**
     * Every B_COLLECTOR constant resolves through servicePath to /services/app/bcollectorservice/
     * plus its verb. This one becomes /services/app/bcollectorservice/del and, since it is not a
     * key-free case, gets ?key= appended.
     */
    B_COLLECTOR_DEL("删除临时采单人员",servicePath("bcollectorservice/del")),
    B_COLLECTOR_LIST("查询临时采单人员",servicePath("bcollectorservice/list")),
    B_COLLECTOR_MODI("修改临时采单人员",servicePath("bcollectorservice/modi")),

    //BroleService
    B_ROLE_ADD_ROLE("添加自定义角色",servicePath("broleservice/addrole")),
    /**
     * Only the quoted path string reaches the URL; constant names serve only as Java identifiers.
     * Renaming B_ROLE_DEL_ROLE changes no URL, while editing the quoted text changes the path that
     * is called.
     */
    B_ROLE_DEL_ROLE("删除自定义角色",servicePath("broleservice/delrole")),
    B_ROLE_FUNC_LIST("查询权限集表",servicePath("broleservice/funclist")),
    B_ROLE_LIST("查询机构角色名称",servicePath("broleservice/list")),
    B_ROLE_MODI_ROLE("修改自定义角色",servicePath("broleservice/modirole")),
    B_ROLE_ROLE_DETAIL("查询权限集表",servicePath("broleservice/roledetail")),

    //BuserService
    B_USER_ADD("添加机构用户",servicePath("buserservice/add")),
    /**
     * The buserservice entries all take the default branch of getFullUrl. Each URL ends in ?key=
     * followed by App.sessionKey as it stands at the moment the URL is built.
     */
    B_USER_DEL("删除机构用户",servicePath("buserservice/del")),
    B_USER_LIST("查询机构用户名称",servicePath("buserservice/list")),
    B_USER_LIST_DETAIL("查询机构用户详情",servicePath("buserservice/listdetail")),
    B_USER_LIST_SPECIAL_ROLE("按角色查询用户",servicePath("buserservice/listspecialrole")),
    B_USER_LIST_WORK_TO_HANDLE("修改机构用户在职状态",servicePath("buserservice/listworktohandle")),
    B_USER_MODI_INFO("修改机构员工基本用户信息",servicePath("buserservice/modiinfo")),
    B_USER_MODI_ROLES("修改机构员工角色",servicePath("buserservice/modiroles")),
    B_USER_MODI_WORK_STATUS("修改机构用户在职状态",servicePath("buserservice/modiworkstatus")),
    B_USER_WORK_CHANGE("员工工作交接",servicePath("buserservice/workchange")),

    //BookCalendarClassService
    BOOK_CALENDAR_CLASS_ADD("添加预约课",servicePath("bookcalendarclassservice/add")),
    /**
     * Relative paths are written without a leading slash because servicePath's prefix already ends
     * in one. bookcalendarclassservice/approve becomes
     * /services/app/bookcalendarclassservice/approve, whereas a leading slash would put a double
     * slash into the URL.
     */
    BOOK_CALENDAR_CLASS_APPROVE("审批退出申请",servicePath("bookcalendarclassservice/approve")),
    BOOK_CALENDAR_CLASS_CANCEL("撤销预约课",servicePath("bookcalendarclassservice/cancel")),
    BOOK_CALENDAR_CLASS_CLOSE("关闭预约课",servicePath("bookcalendarclassservice/close")),
    BOOK_CALENDAR_CLASS_DEL("删除预约课",servicePath("bookcalendarclassservice/del")),
    BOOK_CALENDAR_CLASS_LIST("查询预约课列表",servicePath("bookcalendarclassservice/list")),
    BOOK_CALENDAR_CLASS_LISTDETAIL("查询预约课详情",servicePath("bookcalendarclassservice/listdetail")),
    BOOK_CALENDAR_CLASS_MODI("修改预约课",servicePath("bookcalendarclassservice/modi")),
    BOOK_CALENDAR_CLASS_OPEN("开放预约课",servicePath("bookcalendarclassservice/open")),
    /**
     * servicePath concatenates without changing case or adding separators, so queryshareurl is
     * sent exactly as written even though the constant name splits the words.
     */
    BOOK_CALENDAR_CLASS_QUERYSHAREURL("分享预约课",servicePath("bookcalendarclassservice/queryshareurl")),
    BOOK_CALENDAR_CLASS_STUDENTADD("添加预约课学员",servicePath("bookcalendarclassservice/studentadd")),
    BOOK_CALENDAR_CLASS_STUDENTDEL("删除预约课学员",servicePath("bookcalendarclassservice/studentdel")),

    //CalendarClassService
    CALENDAR_CLASS_ARCHIVE_CLASS("确认归档",servicePath("calendarclassservice/archiveclass")),
    /**
     * Nothing checks that paths are distinct across constants. If two constants were given the
     * same string, getFullUrl would return identical URLs for both.
     */
    CALENDAR_CLASS_DEL_BY_DATE("按天停课",servicePath("calendarclassservice/delbydate")),
    CALENDAR_CLASS_DEL_BY_ID("删除课日程",servicePath("calendarclassservice/delbyid")),
    CALENDAR_CLASS_GENERAL_END_CLASS_RULE("通用结课规则设置",servicePath("calendarclassservice/generalendclassrule")),
    CALENDAR_CLASS_IS_FULL_BYDAY("满员/请假标志",servicePath("calendarclassservice/isfullbyday")),
    CALENDAR_CLASS_IS_LEAVE_BY_DAY("满员/请假标志",servicePath("calendarclassservice/isleavebyday")),
    CALENDAR_CLASS_LIST("查询课日程",servicePath("calendarclassservice/list")),
    CALENDAR_CLASS_LIST_ALL("查询课日程()",servicePath("calendarclassservice/listall")),
    CALENDAR_CLASS_LIST_ALL_BY_DAY("查询课日程日期停课调课",servicePath("calendarclassservice/listallbyday")),
    CALENDAR_CLASS_LIST_BY_CLASS("查询课日程（按课程查）",servicePath("calendarclassservice/listbyclass")),
    CALENDAR_CLASS_LIST_BY_DAY("查询课日程日期",servicePath("calendarclassservice/listbyday")),
    CALENDAR_CLASS_LIST_BY_STUDENT("查询课日程（按学员查）",servicePath("calendarclassservice/listbystudent")),
    CALENDAR_CLASS_LIST_DETAIL("查询课日程详情",servicePath("calendarclassservice/listdetail")),
    CALENDAR_CLASS_LIST_DETAIL_BY_GRADE("查询课日程（按班级查）",servicePath("calendarclassservice/listdetailbygrade")),
    CALENDAR_CLASS_LIST_LEAVE_STUDENTS("课日程请假学员",servicePath("calendarclassservice/listleavestudents")),
    CALENDAR_CLASS_LIST_LEAVE_STUDENTS_BY_DAY("当天请假学员",servicePath("calendarclassservice/listleavestudentsbyday")),
    CALENDAR_CLASS_LIST_OPEN("查询签到表课日程（未开放分页）",servicePath("calendarclassservice/listopen")),
    CALENDAR_CLASS_LIST_OPEN_BY_DATE("查询签到表课日程（未开放分页）",servicePath("calendarclassservice/listopenbydate")),
    CALENDAR_CLASS_LIST_RECORD("查询课程操作记录",servicePath("calendarclassservice/listrecord")),
    CALENDAR_CLASS_LIST_RECORD_BY_ID("查询课日程调整记录",servicePath("calendarclassservice/listrecordbyid")),
    CALENDAR_CLASS_LIST_SIGNATURE_DETAIL("查询签到表详情",servicePath("calendarclassservice/listsignaturedetail")),
    CALENDAR_CLASS_LIST_SIGNATURE_RECORD("查询学员课日程（考勤调整记录）",servicePath("calendarclassservice/listsignaturerecord")),
    CALENDAR_CLASS_LIST_TO_SIGN("查询请假课日程",servicePath("calendarclassservice/listtosign")),
    CALENDAR_CLASS_LIST_TO_SIGN_BY_DATE("签到日期",servicePath("calendarclassservice/listtosignbydate")),
    CALENDAR_CLASS_MOD_SIGNATURE_STATUS("查询签到表课日程（未开放分页）",servicePath("calendarclassservice/modsignaturestatus")),
    CALENDAR_CLASS_MODI_BY_DATE("按天调课",servicePath("calendarclassservice/modibydate")),
    CALENDAR_CLASS_MODI_STUDENT_CLASSFEE("调整课日程课时",servicePath("calendarclassservice/modistudentclassfee")),
    CALENDAR_CLASS_MODI_TIME("按课日程调课",servicePath("calendarclassservice/moditime")),
    /**
     * Declaration order only sets ordinal() and the order of values(). Placing
     * CALENDAR_CLASS_MODI_BASIC_INFO after CALENDAR_CLASS_MODI_TIME leaves every URL unchanged.
     */
    CALENDAR_CLASS_MODI_BASIC_INFO("修改课日程基本信息(时间除外)",servicePath("calendarclassservice/modibasicinfo")),
    CALENDAR_CLASS_QUERY_GENERAL_END_CLASS_RULE("查询通用结课规则设置新",servicePath("calendarclassservice/querygeneralendclassrule")),
    CALENDAR_CLASS_RESTART("停课恢复",servicePath("calendarclassservice/restart")),
    CALENDAR_CLASS_STUDENT_ADD("添加课日程学员",servicePath("calendarclassservice/studentadd")),
    CALENDAR_CLASS_STUDENT_DEL("删除课日程学员",servicePath("calendarclassservice/studentdel")),
    CALENDAR_CLASS_UPDATE_CLASSROOM("批量修改课日程课室",servicePath("calendarclassservice/updateclassroom")),
    CALENDAR_CLASS_UPDATE_TEACHER("批量修改课日程老师",servicePath("calendarclassservice/updateteacher")),

    //CalendarClassThemeService
    CALENDAR_CLASS_THEME_ADD("添加课日程主题",servicePath("calendarclassthemeservice/add")),
    /**
     * The calendarclassthemeservice segment differs from calendarclassservice.
     * CALENDAR_CLASS_THEME_DEL and CALENDAR_CLASS_DEL_BY_ID therefore reach different paths even
     * though their names overlap.
     */
    CALENDAR_CLASS_THEME_DEL("删除课日程",servicePath("calendarclassthemeservice/del")),
    CALENDAR_CLASS_THEME_LIST("查询课日程主题",servicePath("calendarclassthemeservice/list")),
    CALENDAR_CLASS_THEME_LIST_BY_CLASS_ID("查询课程主题根据id",servicePath("calendarclassthemeservice/listbyclassid")),
    CALENDAR_CLASS_THEME_UPDATE_BATCH("批量修改课日程主题",servicePath("calendarclassthemeservice/updatebatch")),

    //CancelService
    CANCEL_GET_CODE("注销申请短信验证码",servicePath("cancelservice/getcode")),
    /**
     * Both cancelservice constants are among the key-free cases in getFullUrl. This URL ends right
     * after /services/app/cancelservice/validatecode with no query string.
     */
    CANCEL_VALIDATE_CODE("注销校验短信验证码",servicePath("cancelservice/validatecode")),

    //ChannelTypeService
    CHANNEL_TYPE_ADD("添加渠道类型",servicePath("channeltypeservice/add")),
    /**
     * Channel type entries follow the same add, del, list and modi suffix pattern as several other
     * services here; the suffix is plain text placed after the service segment and a slash.
     */
    CHANNEL_TYPE_DEL("删除渠道类型",servicePath("channeltypeservice/del")),
    CHANNEL_TYPE_LIST("查询渠道类型",servicePath("channeltypeservice/list")),
    CHANNEL_TYPE_MODI("修改渠道类型",servicePath("channeltypeservice/modi")),

    //ClassService
    CLASS_ADD("添加课程",servicePath("classservice/add")),
    /**
     * Example: CLASS_LIST resolves to /services/app/classservice/list here, before getFullUrl adds
     * the host and the key query.
     */
    CLASS_DEL("删除课程",servicePath("classservice/del")),
    CLASS_LIST("查询课程",servicePath("classservice/list")),
    CLASS_MODI("修改课程",servicePath("classservice/modi")),

    //ClassSequenceService
    CLASS_SEQUENCE_ADD("添加课程系列",servicePath("classsequenceservice/add")),
    /**
     * CLASS_SEQUENCE_MODI, declared near the end, uses the same classsequenceservice segment;
     * where a constant sits in this file has no effect on the path it builds.
     */
    CLASS_SEQUENCE_DEL("删除课程系列",servicePath("classsequenceservice/del")),
    CLASS_SEQUENCE_LIST_DETAIL("查询课程系列",servicePath("classsequenceservice/listdetail")),

    //ClassFeeService
    CLASSFEE_CANCEL("查询合同历史详情",servicePath("classfeeservice/cancel")),
    /**
     * CLASS_FEE_LIST_BY_STUDENT further down shares this classfeeservice segment despite the
     * underscore in its name. Grouping by name prefix is a convention of this file, not something
     * the code enforces.
     */
    CLASSFEE_DEPOSIT_APPROVE("手动添加课时确认",servicePath("classfeeservice/depositapprove")),
    CLASSFEE_DEPOSIT_MODI("添加课时",servicePath("classfeeservice/depositmodi")),
    CLASSFEE_DRAW_APPROVE("手动扣除课时确认",servicePath("classfeeservice/drawapprove")),
    CLASSFEE_LIST_CONTRACT_BY_STUDENT("查询签约数据（按学员查）",servicePath("classfeeservice/listcontractbystudent")),
    CLASSFEE_LIST_OPERATOR("查询学员课时操作人员",servicePath("classfeeservice/listoperator")),
    CLASSFEE_LIST_PRODUCT("查询学员签约套餐列表（合同名）",servicePath("classfeeservice/listproduct")),
    CLASSFEE_WITHDRAW_MODI("扣减课时",servicePath("classfeeservice/withdrawmodi")),

    //classroomService
    CLASSROOM_ADD("添加课室",servicePath("classroomservice/add")),
    CLASSROOM_DEL("删除课室",servicePath("classroomservice/del")),
    CLASSROOM_LIST("查询课室",servicePath("classroomservice/list")),
    CLASSROOM_MODI("修改课室",servicePath("classroomservice/modi")),

    //CompanyService
    COMPANY_ADD("添加机构",servicePath("companyservice/add")),
    /**
     * Every constant passes a single literal through servicePath, so all paths are fixed when the
     * enum class initializes and none depends on runtime state.
     */
    COMPANY_LIST_WITH_DEMO("查询机构",servicePath("companyservice/listwithdemo")),
    COMPANY_QUERY_WXOAAUTHINFO("查询微信公众号授权信息",servicePath("companyservice/querywxoaauthinfo")),

    //ConsumeTypeService
    CONSUME_TYPE_LIST_ALL("查询扣费类型",servicePath("consumetypeservice/listall")),

    //ContractService
    CONTRACT_ADD("添加合同（签约）",servicePath("contractservice/add")),
    /**
     * CONTRACT_LIST and CONTRACT_LIST_DETAIL differ only in the final segment, list versus
     * listdetail. servicePath does no matching, so each string maps to exactly one URL.
     */
    CONTRACT_CANCEL("撤销合同",servicePath("contractservice/cancel")),
    CONTRACT_LIST("查询合同历史",servicePath("contractservice/list")),
    CONTRACT_LIST_BY_STUDENT("查询学员合同",servicePath("contractservice/listbystudent")),
    CONTRACT_LIST_DETAIL("查询合同历史详情",servicePath("contractservice/listdetail")),
    CONTRACT_LIST_FOR_USE("查询学员合同(排课/手动调整)",servicePath("contractservice/listforuse")),
    CONTRACT_LIST_RECORD("查询合同流水",servicePath("contractservice/listrecord")),
    CONTRACT_MODI_BASE_INFO("修改合同基础信息",servicePath("contractservice/modibaseinfo")),
    /**
     * CONTRACT_REFUND and ORDER_REFUND both end in refund, but they sit under contractservice and
     * orderservice, so the service segment keeps their URLs apart.
     */
    CONTRACT_REFUND("合同退费",servicePath("contractservice/refund")),

    //CustomService
    CUSTOM_ADD("添加客户",servicePath("customservice/add")),
    /**
     * customservice has several count routes, such as countbystatus and customlistcount. Each is
     * its own constant, so the caller selects one by picking the constant; nothing here takes a
     * parameter.
     */
    CUSTOM_CERTIFY("验证客户手机号码",servicePath("customservice/certify")),
    CUSTOM_CONCERN("客户关注",servicePath("customservice/concern")),
    CUSTOM_COUNT_BY_STATUS("查询客户数",servicePath("customservice/countbystatus")),
    CUSTOM_CUSTOM_COUNT_BY_FOLLOWUP_STATUS("查询客户",servicePath("customservice/customcountbyfollowupstatus")),
    CUSTOM_CUSTOM_LIST("查询客户",servicePath("customservice/customlist")),
    CUSTOM_CUSTOM_LIST_COUNT("查询客户数量",servicePath("customservice/customlistcount")),
    CUSTOM_DEL("删除客户",servicePath("customservice/del")),
    CUSTOM_GET_SHARE_URL("获取客户信息收集链接",servicePath("customservice/getshareurl")),
    CUSTOM_LIST_DETAIL("查询客户详情",servicePath("customservice/listdetail")),
    CUSTOM_LIST_FOR_SALES_BY_PAGE("查询客户（分配销售  分页）",servicePath("customservice/listforsalesbypage")),
    CUSTOM_MODI("修改客户",servicePath("customservice/modi")),
    CUSTOM_MODI_LABELS("修改客户标签",servicePath("customservice/modilabels")),
    CUSTOM_MODI_SALE("更新客户销售顾问",servicePath("customservice/modisale")),
    CUSTOM_SET_SALES_BY_CONDITIONS("分配销售（按条件分配）",servicePath("customservice/setsalesbyconditions")),
    CUSTOM_TO_BE_FOLLOW_DATE("查询待跟进日期",servicePath("customservice/tobefollowdate")),
    CUSTOM_TO_BE_FOLLOW_LIST("查询待跟进客户记录（未签约 分页）",servicePath("customservice/tobefollowlist")),
    CUSTOM_TO_BE_FOLLOW_LIST_COUNT("查询待跟进客户记录总数（未签约 分页）",servicePath("customservice/tobefollowlistcount")),
    CUSTOM_UNCONCERN("客户取消关注",servicePath("customservice/unconcern")),
    /**
     * getFullUrl only ever adds the key query. Paging, filters, mobile numbers and other request
     * data must be supplied by the caller beyond what getFullUrl returns.
     */
    CUSTOM_VALIDATE_MOBILENOS("校验手机号",servicePath("customservice/validatemobilenos")),

    //FaqService
    FAQ_LIST("查询FAQ适用版本",servicePath("faqservice/list")),

    //FeedbackStudentService
    FEEDBACK_STUDENT_ADD("添加学员反馈记录",servicePath("feedbackstudentservice/add")),
    /**
     * The three credential routes under feedbackstudentservice, getcredential,
     * getcredentialofvideo and updatecredentialofvideo, are separate constants. All three get the
     * key query from getFullUrl's default branch.
     */
    FEEDBACK_STUDENT_DEL("删除学员反馈记录",servicePath("feedbackstudentservice/del")),
    FEEDBACK_STUDENT_GET_CREDENTIAL("获取图片上传凭证",servicePath("feedbackstudentservice/getcredential")),
    FEEDBACK_STUDENT_GET_CREDENTIAL_OF_VIDEO("获取音视频上传凭证",servicePath("feedbackstudentservice/getcredentialofvideo")),
    FEEDBACK_STUDENT_GET_VIDEO_PLAY_AUTH("请求音视频播放凭证",servicePath("feedbackstudentservice/getvideoplayauth")),
    FEEDBACK_STUDENT_LIST_DETAIL("查询学员反馈记录",servicePath("feedbackstudentservice/listdetail")),
    FEEDBACK_STUDENT_LIST_FEEDBACK_DETAIL("查询学员反馈记录详情",servicePath("feedbackstudentservice/listfeedbackdetail")),
    FEEDBACK_STUDENT_UPDATE_CREDENTIAL_OF_VIDEO("刷新音视频上传凭证",servicePath("feedbackstudentservice/updatecredentialofvideo")),
    FEEDBACK_STUDENT_UPDATE_STATUS("查询反馈回复记录",servicePath("feedbackstudentservice/updatestatus")),

    //FeedbackReplyService
    FEEDBACK_REPLY_ADD("删除学员反馈记录",servicePath("feedbackreplyservice/add")),
    /**
     * FEEDBACK_REPLY_GET_CREDENTIAL uses feedbackreplyservice/getcredential, a different path from
     * the student version above, so the two constants never produce the same URL.
     */
    FEEDBACK_REPLY_GET_CREDENTIAL("获取图片上传凭证",servicePath("feedbackreplyservice/getcredential")),
    FEEDBACK_REPLY_LIST_DETAIL("查询反馈回复记录",servicePath("feedbackreplyservice/listdetail")),
    FEEDBACK_REPLY_LIST_NEW("查询反馈回复记录",servicePath("feedbackreplyservice/listnew")),

    //FollowUpCustomService
    FOLLOWUP_CUSTOM_ADD("添加客户跟进记录",servicePath("followupcustomservice/add")),
    /**
     * The v01 suffix is part of the path text. FOLLOWUP_CUSTOM_LIST_DETAIL_V01 builds
     * followupcustomservice/listdetailv01, while FOLLOW_UP_CUSTOM_LIST_DETAIL below builds
     * followupcustomservice/listdetail; they are two distinct URLs.
     */
    FOLLOWUP_CUSTOM_DEL("删除客户跟进记录",servicePath("followupcustomservice/del")),
    FOLLOWUP_CUSTOM_FOLLOWUP_STOP_STATUS("查询客户停止跟进状态",servicePath("followupcustomservice/followupstopstatus")),
    FOLLOWUP_CUSTOM_LIST_DETAIL_V01("查询客户跟进记录",servicePath("followupcustomservice/listdetailv01")),
    FOLLOWUP_CUSTOM_SETTING("跟进设置",servicePath("followupcustomservice/setting")),

    //FollowUpShortcutService
    FOLLOWUP_SHORTCUT_ADD("添加快速跟进",servicePath("followupshortcutservice/add")),
    FOLLOWUP_SHORTCUT_DEL("删除快速跟进",servicePath("followupshortcutservice/del")),
    FOLLOWUP_SHORTCUT_LIST("查询快速跟进",servicePath("followupshortcutservice/list")),
    FOLLOWUP_SHORTCUT_MODI("修改快速跟进",servicePath("followupshortcutservice/modi")),

    //GradeService
    GRADE_ADD("添加班级",servicePath("gradeservice/add")),
    /**
     * The grade constants number over two dozen, and all resolve under
     * /services/app/gradeservice/. None of them is a key-free case, so each full URL carries
     * ?key=.
     */
    GRADE_DEL("删除班级",servicePath("gradeservice/del")),
    GRADE_DEL_STUDENT("删除班级学员",servicePath("gradeservice/delstudent")),
    GRADE_GRADE_LIST_DATE("查询班级单次课红点",servicePath("gradeservice/gradelistdate")),
    GRADE_JUDGE_CLASS_HOUR_BY_DATE("根据学员升班日期判断剩余课时是否充足",servicePath("gradeservice/judgeclasshourbydate")),
    GRADE_JUDGE_DATE_BY_CLASS_HOUR("根据学员剩余课时计算升班日期",servicePath("gradeservice/judgedatebyclasshour")),
    GRADE_JUDGE_FIT_BY_CLASS("判断课程是否适合所有学员",servicePath("gradeservice/judgefitbyclass")),
    GRADE_LIST_BY_PAGE("查询班级(按条件查-分页)",servicePath("gradeservice/listbypage")),
    GRADE_LIST_BY_STUDENT("查询班级（requestJudgeClassHourbByDate按学员查）",servicePath("gradeservice/listbystudent")),
    GRADE_LIST_CUSTOM_LEAVE_RULE("查询班级(按请假规则查)",servicePath("gradeservice/listcustomleaverule")),
    GRADE_LIST_DEMO_INFO("查询班级详情-试听排课",servicePath("gradeservice/listdemoinfo")),
    GRADE_LIST_DETAIL("查询班级详情",servicePath("gradeservice/listdetail")),
    GRADE_LIST_END_GRADE_BY_STUDENT("学员扣课班级 - 筛选条件",servicePath("gradeservice/listendgradebystudent")),
    GRADE_LIST_FOR_ARRANGE_BY_PAGE("查询班级（按课程查）分页",servicePath("gradeservice/listforarrangebypage")),
    GRADE_LIST_GRADES_TO_EXPIRE("班级过期提醒",servicePath("gradeservice/listgradestoexpire")),
    GRADE_LIST_GRADE_IN_USE_BY_CONTRACT_ID("查询存在未结课日程的班级列表（按合同）",servicePath("gradeservice/listgradeinusebycontractid")),
    GRADE_LIST_GRADE_STUDENTS_TO_EXPIRE("学员升班提醒",servicePath("gradeservice/listgradestudentstoexpire")),
    GRADE_LIST_MESSAGE_RULE("查询机构（班级）消息设置状态",servicePath("gradeservice/listmessagerule")),
    GRADE_LIST_STANDARD_INFO("查询班级详情-临时排课",servicePath("gradeservice/liststandardinfo")),
    GRADE_LIST_STUDENTS_OF_BALANCE_LIMITED("学员课时不足提醒",servicePath("gradeservice/liststudentsofbalancelimited")),
    GRADE_MODI_BASE("修改班级",servicePath("gradeservice/modibase")),
    GRADE_MODI_CALENDAR_CLASS("修改班级上课时间(MODICALENDARCLASS)",servicePath("gradeservice/modicalendarclass")),
    /**
     * GRADE_MODI_CONTRACT_OF_GRADE lives under gradeservice rather than contractservice. The URL
     * prefix follows the service segment written in the string, not the subject of the constant's
     * name.
     */
    GRADE_MODI_CONTRACT_OF_GRADE("修改学员合同",servicePath("gradeservice/modicontractofgrade")),
    GRADE_MODI_END_CLASS_RULE("修改班级结课规则",servicePath("gradeservice/modiendclassrule")),
    GRADE_MODI_LEAVE_RULE("修改班级(请假规则)",servicePath("gradeservice/modileaverule")),
    GRADE_MODI_STUDENT("修改班级学员",servicePath("gradeservice/modistudent")),
    GRADE_QUERY_CUSTOM_END_CLASS_RULE("查询使用自定义结课规则的班级新",servicePath("gradeservice/querycustomendclassrule")),

    //GroupBuyService
    GROUPBUY_ADD("添加拼团",servicePath("groupbuyservice/add")),
    /**
     * GROUPBUY_GETCREDENTIAL and FEEDBACK_STUDENT_GET_CREDENTIAL end in the same getcredential
     * segment, but their service segments differ, which gives different URLs.
     */
    GROUPBUY_CLOSE("终止拼团",servicePath("groupbuyservice/close")),
    GROUPBUY_DEL("删除拼团",servicePath("groupbuyservice/del")),
    GROUPBUY_GETCREDENTIAL("获取上传图片凭证",servicePath("groupbuyservice/getcredential")),
    GROUPBUY_LIST("查询拼团列表",servicePath("groupbuyservice/list")),
    GROUPBUY_LISTDETAIL("查询拼团详情",servicePath("groupbuyservice/listdetail")),
    GROUPBUY_MODI("修改拼团",servicePath("groupbuyservice/modi")),
    GROUPBUY_OPEN("发布拼团",servicePath("groupbuyservice/open")),
    GROUPBUY_QUERYSHAREURL("获取分享链接",servicePath("groupbuyservice/queryshareurl")),

    //LabelService
    LABEL_ADD("添加标签(ADD)",servicePath("labelservice/add")),
    LABEL_DEL("删除标签(DEL)",servicePath("labelservice/del")),
    LABEL_LIST("查询标签",servicePath("labelservice/list")),
    LABEL_MODI("修改标签(MODI)",servicePath("labelservice/modi")),

    //LeaveService
    LEAVE_APPLY("申请请假",servicePath("leaveservice/apply")),
    /**
     * Leave-rule routes exist under two services: LEAVE_GENERAL_LEAVE_RULE maps to
     * leaveservice/generalleaverule, while GRADE_LIST_CUSTOM_LEAVE_RULE maps to
     * gradeservice/listcustomleaverule. The service segment decides the path.
     */
    LEAVE_APPROVE("确认请假",servicePath("leaveservice/approve")),
    LEAVE_CANCEL("撤销请假",servicePath("leaveservice/cancel")),
    LEAVE_GENERAL_LEAVE_RULE("查询班级(按请假规则查)",servicePath("leaveservice/generalleaverule")),
    LEAVE_LIST_APPLY_LEAVE_BY_STUDENT("查询未审批请假",servicePath("leaveservice/listapplyleavebystudent")),
    LEAVE_LIST_APPROVED_LEAVE("",servicePath("leaveservice/listapprovedleave")),
    LEAVE_LIST_GENERAL_LEAVE_RULE("查询通用请假规则",servicePath("leaveservice/listgeneralleaverule")),
    LEAVE_LIST_CALENDAR_CLASS_FOR_LEAVE("查询请假课程记录（按学员&状态）",servicePath("leaveservice/listcalendarclassforleave")),
    LEAVE_LIST_LEAVE_INFO("查询本次请假的请假规则",servicePath("leaveservice/listleaveinfo")),
    LEAVE_QUERY_LEAVE_MODE("查询请假模式",servicePath("leaveservice/queryleavemode")),

    //OrderService
    ORDER_REFUND("申请退款",servicePath("orderservice/refund")),
    /**
     * ORDER_REFUNDBYACTIVITYID keeps the whole refundbyactivityid segment as one word; servicePath
     * adds no separators beyond its own prefix.
     */
    ORDER_REFUNDBYACTIVITYID("申请批量退款",servicePath("orderservice/refundbyactivityid")),

    //PeriodService
    PERIOD_ADD("添加时间段",servicePath("periodservice/add")),
    PERIOD_DEL("删除时间段",servicePath("periodservice/del")),
    PERIOD_LIST("查询时间段",servicePath("periodservice/list")),

    //ProductService
    PRODUCT_ADD("添加产品",servicePath("productservice/add")),
    PRODUCT_DEL("删除产品",servicePath("productservice/del")),
    PRODUCT_LIST_DETAIL("查询产品详情",servicePath("productservice/listdetail")),
    PRODUCT_MODI("修改产品",servicePath("productservice/modi")),

    //RegisterService
    REGISTER_GET_CODE("申请短信验证码（注册）",servicePath("registerservice/getcode")),
    /**
     * REGISTER_GET_CODE and this constant are the first two key-free cases in getFullUrl. Their
     * full URLs are just the host plus /services/app/registerservice/ and the verb, with no key.
     */
    REGISTER_VALIDATE_CODE("校验短信验证码（注册）",servicePath("registerservice/validatecode")),

    //RenewalService
    RENEWAL_RENEWAL("续约提醒操作",servicePath("renewalservice/renewal")),
    RENEWAL_RENEWAL_LIST("续约提醒列表",servicePath("renewalservice/renewallist")),
    RENEWAL_RENEWAL_OPERATOR_DATE("续约提醒操作记录日历",servicePath("renewalservice/renewaloperatordate")),
    RENEWAL_RENEWAL_RULE_INFO("续约提醒规则",servicePath("renewalservice/renewalruleinfo")),
    RENEWAL_RENEWAL_TOTAL("续约提醒已分配／未分配总数",servicePath("renewalservice/renewaltotal")),
    RENEWAL_UPDATE_RENEWAL_RULE("续约提醒规则修改",servicePath("renewalservice/updaterenewalrule")),

    //SignatureService
    SIGNATURE_STUDENT_SIGN("学员签到",servicePath("signatureservice/studentsign")),
    /**
     * Student sign and unsign map to signatureservice/studentsign and
     * signatureservice/studentunsign. The teacher variants are declared further down and follow
     * the same scheme.
     */
    SIGNATURE_STUDENT_UNSIGN("学员取消签到",servicePath("signatureservice/studentunsign")),

    //StatisticsService
    //获取有新增客户的日期
    STATISTICS_QUERY_ADDED_BY_DATE_V01("查询有新增客户的日期",servicePath("statisticsservice/queryaddedbydatev01")),
    /**
     * STATISTICS_ paths use statisticsservice, while the STAT_ constants at the end use
     * statservice. The two prefixes build separate URL trees even though the names look alike.
     */
    STATISTICS_QUERY_ADDED_DETAIL_V01("查询新增客户明细(按日期)",servicePath("statisticsservice/queryaddeddetailv01")),
    STATISTICS_QUERY_ADDED_V01("查询新增客户",servicePath("statisticsservice/queryaddedv01")),
    STATISTICS_QUERY_CLASS_BY_DATE_V01("查询上课数据日期",servicePath("statisticsservice/queryclassbydatev01")),
    STATISTICS_QUERY_CLASS_CONSUME_BY_CLASS("查询课时消耗(按课程)",servicePath("statisticsservice/queryclassconsumebyclass")),
    STATISTICS_QUERY_CLASS_CONSUME_BY_TEACHER("查询课时消耗(按老师)",servicePath("statisticsservice/queryclassconsumebyteacher")),
    STATISTICS_QUERY_CLASS_DETAIL_V01("查询上课数据明细(按日期)",servicePath("statisticsservice/queryclassdetailv01")),
    STATISTICS_QUERY_FOLLOW_BY_DATE_V01("查询有跟进客户的日期",servicePath("statisticsservice/queryfollowbydatev01")),
    STATISTICS_QUERY_FOLLOW_DETAIL_V01("查询跟进客户明细(按日期)",servicePath("statisticsservice/queryfollowdetailv01")),
    STATISTICS_QUERY_FOLLOW_V01("查询到访客户",servicePath("statisticsservice/queryfollowv01")),
    STATISTICS_QUERY_REFUND_BY_COLLECTOR("查询退费数据(按采单人员)",servicePath("statisticsservice/queryrefundbycollector")),
    STATISTICS_QUERY_REFUND_BY_MARKETER("查询退费数据(按市场人员)",servicePath("statisticsservice/queryrefundbymarketer")),
    STATISTICS_QUERY_REFUND_BY_PRODUCT("查询退费数据(按产品套餐)",servicePath("statisticsservice/queryrefundbyproduct")),
    STATISTICS_QUERY_REFUND_BY_SALE("查询退费数据(按销售人员)",servicePath("statisticsservice/queryrefundbysale")),
    STATISTICS_QUERY_REFUND_BY_SALES_CHANNEL("查询退费数据(按客户来源)",servicePath("statisticsservice/queryrefundbysaleschannel")),
    STATISTICS_QUERY_REFUND_DETAIL_BY_COLLECTOR("查询退费数据采单人员（三级页面）",servicePath("statisticsservice/queryrefunddetailbycollector")),
    /**
     * Each sales or refund statistic comes in three shapes per dimension: a summary, a detail and
     * a detail by date, each with its own path. For the collector dimension on the refund side
     * these are queryrefundbycollector, queryrefunddetailbycollector and
     * queryrefunddetailbycollectorbydate.
     */
    STATISTICS_QUERY_REFUND_DETAIL_BY_COLLECTOR_BY_DATE("查询有退费数据的日期(采单人员)",servicePath("statisticsservice/queryrefunddetailbycollectorbydate")),
    STATISTICS_QUERY_REFUND_DETAIL_BY_MARKETER("查询销售数据市场人员（三级页面）",servicePath("statisticsservice/queryrefunddetailbymarketer")),
    STATISTICS_QUERY_REFUND_DETAIL_BY_MARKETER_BY_DATE("查询有退费数据的日期(市场人员)",servicePath("statisticsservice/queryrefunddetailbymarketerbydate")),
    STATISTICS_QUERY_REFUND_DETAIL_BY_PRODUCT("查询销售数据产品套餐（三级页面）",servicePath("statisticsservice/queryrefunddetailbyproduct")),
    STATISTICS_QUERY_REFUND_DETAIL_BY_PRODUCT_BY_DATE("查询有退费数据的日期(产品套餐)",servicePath("statisticsservice/queryrefunddetailbyproductbydate")),
    STATISTICS_QUERY_REFUND_DETAIL_BY_SALE("查询销售数据销售人员（三级页面）",servicePath("statisticsservice/queryrefunddetailbysale")),
    STATISTICS_QUERY_REFUND_DETAIL_BY_SALE_BY_DATE("查询有退费数据的日期(销售人员)",servicePath("statisticsservice/queryrefunddetailbysalebydate")),
    STATISTICS_QUERY_REFUND_DETAIL_BY_SALES_CHANNEL("查询销售数据来源（三级页面）",servicePath("statisticsservice/queryrefunddetailbysaleschannel")),
    STATISTICS_QUERY_REFUND_DETAIL_BY_SALES_CHANNEL_BY_DATE("查询有退费数据的日期(客户来源)",servicePath("statisticsservice/queryrefunddetailbysaleschannelbydate")),
    STATISTICS_QUERY_SALES_BY_COLLECTOR("查询销售数据(按采单人员)",servicePath("statisticsservice/querysalesbycollector")),
    STATISTICS_QUERY_SALES_BY_MARKETER("查询销售数据(按市场人员)",servicePath("statisticsservice/querysalesbymarketer")),
    STATISTICS_QUERY_SALES_BY_PRODUCT("查询销售数据(按产品套餐)",servicePath("statisticsservice/querysalesbyproduct")),
    STATISTICS_QUERY_SALES_BY_SALE("查询销售数据(按销售人员)",servicePath("statisticsservice/querysalesbysale")),
    STATISTICS_QUERY_SALES_BY_SALES_CHANNEL("查询销售数据(按客户来源)",servicePath("statisticsservice/querysalesbysaleschannel")),
    STATISTICS_QUERY_SALES_DETAIL_BY_COLLECTOR("查询销售数据采单人员（三级页面）",servicePath("statisticsservice/querysalesdetailbycollector")),
    STATISTICS_QUERY_SALES_DETAIL_BY_COLLECTOR_BY_DATE("查询有销售数据的日期(采单人员)",servicePath("statisticsservice/querysalesdetailbycollectorbydate")),
    STATISTICS_QUERY_SALES_DETAIL_BY_MARKETER("查询销售数据市场人员（三级页面）",servicePath("statisticsservice/querysalesdetailbymarketer")),
    STATISTICS_QUERY_SALES_DETAIL_BY_MARKETER_BY_DATE("查询有销售数据的日期(市场人员)",servicePath("statisticsservice/querysalesdetailbymarketerbydate")),
    STATISTICS_QUERY_SALES_DETAIL_BY_PRODUCT("查询销售数据产品套餐（三级页面）",servicePath("statisticsservice/querysalesdetailbyproduct")),
    STATISTICS_QUERY_SALES_DETAIL_BY_PRODUCT_BY_DATE("查询有销售数据的日期(产品套餐)",servicePath("statisticsservice/querysalesdetailbyproductbydate")),
    STATISTICS_QUERY_SALES_DETAIL_BY_SALE("查询销售数据销售人员（三级页面）",servicePath("statisticsservice/querysalesdetailbysale")),
    STATISTICS_QUERY_SALES_DETAIL_BY_SALE_BY_DATE("查询有销售数据的日期(销售人员)",servicePath("statisticsservice/querysalesdetailbysalebydate")),
    STATISTICS_QUERY_SALES_DETAIL_BY_SALES_CHANNEL("查询销售数据来源（三级页面）",servicePath("statisticsservice/querysalesdetailbysaleschannel")),
    STATISTICS_QUERY_SALES_DETAIL_BY_SALES_CHANNEL_BY_DATE("查询有销售数据的日期(客户来源)",servicePath("statisticsservice/querysalesdetailbysaleschannelbydate")),
    STATISTICS_QUERY_SEATS_BY_CLASS("查询学位按课程",servicePath("statisticsservice/queryseatsbyclass")),
    STATISTICS_QUERY_SEATS_BY_TEACHER("查询课时消耗(按老师)",servicePath("statisticsservice/queryseatsbyteacher")),
    STATISTICS_QUERY_SEATS_DETAIL_BY_CLASS("查询学位安排明细(课程)",servicePath("statisticsservice/queryseatsdetailbyclass")),
    STATISTICS_QUERY_SEATS_DETAIL_BY_TEACHER("查询学位安排明细(老师)",servicePath("statisticsservice/queryseatsdetailbyteacher")),
    STATISTICS_QUERY_STATISTICS_V01("查询统计数据（首页）",servicePath("statisticsservice/querystatisticsv01")),
    STATISTICS_QUERY_STORAGE_TOTAL("查询库存数据（二级页面总库存）",servicePath("statisticsservice/querystoragetotal")),
    /**
     * The inoutstock entries are ordinary path constants like the rest. Their by-goods and by-user
     * variants differ only in the trailing part of the path.
     */
    STATISTICS_QUERY_INOUTSTOCK_BY_GOODS("查询库存数据（按商品）",servicePath("statisticsservice/queryinoutstockbygoods")),
    STATISTICS_QUERY_INOUTSTOCK_BY_USER("查询库存数据（按操作人员）",servicePath("statisticsservice/queryinoutstockbyuser")),
    STATISTICS_QUERY_INOUTSTOCK_DETAIL_BY_GOODS("查询库存数据详情（按商品）",servicePath("statisticsservice/queryinoutstockdetailbygoods")),
    STATISTICS_QUERY_INOUTSTOCK_DETAIL_BY_USER("查询库存数据详情（按操作人员）",servicePath("statisticsservice/queryinoutstockdetailbyuser")),
    STATISTICS_QUERY_INOUTSTOCK_DETAIL_BY_GOODS_BY_DATE("查询库存数据详情的日期（按商品）",servicePath("statisticsservice/queryinoutstockdetailbygoodsbydate")),
    STATISTICS_QUERY_INOUTSTOCK_DETAIL_BY_USER_BY_DATE("查询库存数据详情的日期（按操作人员）",servicePath("statisticsservice/queryinoutstockdetailbyuserbydate")),
    //库存管理

    STORAGEGOODS_LIST("查询商品列表",servicePath("storagegoodsservice/list")),
    /**
     * The storage goods constants, including stock in and out and their cancels, all resolve under
     * /services/app/storagegoodsservice/ and take the key query by default.
     */
    STORAGEGOODS_LISTDETAIL("查询商品详情",servicePath("storagegoodsservice/listdetail")),
    STORAGEGOODS_ADD("添加商品",servicePath("storagegoodsservice/add")),
    STORAGEGOODS_MODI("修改商品",servicePath("storagegoodsservice/modi")),
    STORAGEGOODS_DEL("删除商品",servicePath("storagegoodsservice/del")),
    STORAGEGOODS_LISTRECORDS("查询商品操作记录",servicePath("storagegoodsservice/listrecords")),
    STORAGEGOODS_INSTORAGE("商品入库",servicePath("storagegoodsservice/instorage")),
    STORAGEGOODS_OUTSTORAGE("商品出库",servicePath("storagegoodsservice/outstorage")),
    STORAGEGOODS_INSTORAGECANCEL("商品入库撤销",servicePath("storagegoodsservice/instoragecancel")),
    STORAGEGOODS_OUTSTORAGECANCEL("商品出库撤销",servicePath("storagegoodsservice/outstoragecancel")),
    STORAGEGOODS_LISTREASON("查询操作说明",servicePath("storagegoodsservice/listreason")),
    STORAGEGOODS_ADDREASON("添加操作说明",servicePath("storagegoodsservice/addreason")),
    STORAGEGOODS_DELREASON("删除操作说明",servicePath("storagegoodsservice/delreason")),
    STORAGEGOODS_LISTOUTSTORAGESTUDENTS("查询购买某种商品的学员",servicePath("storagegoodsservice/listoutstoragestudents")),


    //StudentService
    STUDENT_ADD("添加学员已有家长的情况",servicePath("studentservice/add")),
    /**
     * Student constants resolve under studentservice. STUDENT_LIST_CONTRACT and
     * STUDENT_LIST_DEMO_RECORD further down share this segment.
     */
    STUDENT_ADD_BIND_RECORD("添加绑定记录",servicePath("studentservice/addbindrecord")),
    STUDENT_ADD_CALENDAR_CLASS("添加学员课日程",servicePath("studentservice/addcalendarclass")),
    STUDENT_ADD_GRADE("添加学员班级",servicePath("studentservice/addgrade")),
    STUDENT_DEL("删除学员",servicePath("studentservice/del")),
    STUDENT_LIST_ALL("查询所有学员(分页)",servicePath("studentservice/listall")),
    STUDENT_LIST_BIND_RECORD("查询绑定记录",servicePath("studentservice/listbindrecord")),
    STUDENT_LIST_BY_PAGE("查询所有学员",servicePath("studentservice/listbypage")),
    STUDENT_LIST_CONTRACT_FOR_SALES("查询合同学员",servicePath("studentservice/listcontractforsales")),
    STUDENT_LIST_DATE_OF_DEMO("查询存在试听的日期",servicePath("studentservice/listdateofdemo")),
    STUDENT_LIST_DEMO_BY_SIGN("查询学员今日试听",servicePath("studentservice/listdemobysign")),
    STUDENT_LIST_DEMO_BY_UNSIGN("查询学员今日试听",servicePath("studentservice/listdemobyunsign")),
    STUDENT_LIST_DETAIL("查询学员详情",servicePath("studentservice/listdetail")),
    STUDENT_LIST_FOR_ALL_ROLES("家长详情查询学员列表",servicePath("studentservice/listforallroles")),
    STUDENT_LIST_INVITE_CODE("获取邀请二维码",servicePath("studentservice/listinvitecode")),
    STUDENT_LIST_STUDENT("发送学员列表",servicePath("studentservice/liststudent")),
    STUDENT_LIST_STUDENT_UNARRANGE("查询未排课学员",servicePath("studentservice/liststudentunarrange")),
    STUDENT_MODI("修改学员信息",servicePath("studentservice/modi")),
    STUDENT_WX_INVITE_URL("获取邀请二维码url",servicePath("studentservice/wxinviteurl")),


    //StudentContactService
    STUDENT_CONTACT_ADD("添加学员其他联系人",servicePath("studentcontactservice/add")),
    /**
     * studentcontactservice is its own segment, so STUDENT_CONTACT_DEL and STUDENT_DEL build
     * different URLs although both names start with STUDENT_.
     */
    STUDENT_CONTACT_DEL("删除学员其他联系人",servicePath("studentcontactservice/del")),
    STUDENT_CONTACT_LIST_DETAIL("查询学员其他联系人详细信息",servicePath("studentcontactservice/listdetail")),
    STUDENT_CONTACT_MODI("修改学员其他联系人",servicePath("studentcontactservice/modi")),

    //UploadCustomInfoService
    UPLOAD_CUSTOM_INFO_QUERY_CODE("获取随机串",servicePath("uploadcustominfoservice/querycode")),
    /**
     * Both uploadcustominfoservice constants take the default branch and are not among
     * getFullUrl's key-free cases, so their URLs carry ?key=.
     */
    UPLOAD_CUSTOM_INFO_SET_AUTH_STATUS("设置授权状态",servicePath("uploadcustominfoservice/setauthstatus")),

    //UserService
    USER_BIND("加入机构", servicePath("userservice/bind")),
    /**
     * USER_ constants fall into both branches of getFullUrl. USER_SEND_CODE,
     * USER_REG_AND_LOGIN_WITH_DEMO and, further down, USER_GET_CODE and USER_ADD omit the key,
     * while USER_CHANGE_PASSWORD and the others here append it.
     */
    USER_CHANGE_PASSWORD("修改用户密码", servicePath("userservice/changepassword")),
    USER_CHOOSE_COMPANY("选定机构", servicePath("userservice/choosecompany")),
    USER_LIST_DETAIL("查询用户", servicePath("userservice/listdetail")),
    USER_LOGOUT("注销", servicePath("userservice/logout")),
    USER_MODI("修改用户", servicePath("userservice/modi")),
    USER_MODI_MOBILE_NO("修改用户手机号", servicePath("userservice/modimobileno")),
    /**
     * This is a key-free case: with seldavan.server set to H, the URL is
     * H/services/app/userservice/regandloginwithdemo with nothing after the path.
     */
    USER_REG_AND_LOGIN_WITH_DEMO("手机号验证码（注册登录）", servicePath("userservice/regandloginwithdemo")),
    USER_SEND_CODE("校验短信验证码（注册）", servicePath("userservice/sendcode")),
    USER_UPDATE("完善个人信息", servicePath("userservice/update")),

    //VersionControlService
    VERSION_CONTROL_QUERY_FOR_UPDATE("查询版本更新信息", servicePath("versioncontrolservice/queryforupdate")),

    //WorkbenchService
    WORKBENCH_LIST("查询工作台状态", servicePath("workbenchservice/list")),

    //WxshService
    WXSH_QUERYBYBID("查询微信商户信息",servicePath("wxshservice/querybybid")),

    //调用方引用的其他接口
    CALENDAR_CLASS_LIST_BY_TEACHER("查询课日程（按老师查）",servicePath("calendarclassservice/listbyteacher")),
    /**
     * Constants from here to WORKBENCH_LIST_WAIT_FOLLOWBYPAGE extend services already declared
     * above. Being later in the list only gives them higher ordinals.
     */
    CALENDAR_CLASS_LIST_MY_CLASS_BY_DAY("查询我的课日程日期",servicePath("calendarclassservice/listmyclassbyday")),
    CALENDAR_CLASS_LIST_STAFF("查询课日程人员",servicePath("calendarclassservice/liststaff")),
    CLASS_FEE_LIST_BY_STUDENT("查询学员课时",servicePath("classfeeservice/listbystudent")),
    CLASS_HOUR_TYPE_ADD("添加课时类型",servicePath("classhourtypeservice/add")),
    CLASS_HOUR_TYPE_DEL("删除课时类型",servicePath("classhourtypeservice/del")),
    CLASS_HOUR_TYPE_LIST("查询课时类型",servicePath("classhourtypeservice/list")),
    CLASS_HOUR_TYPE_MODI("修改课时类型",servicePath("classhourtypeservice/modi")),
    CLASS_SEQUENCE_MODI("修改课程体系",servicePath("classsequenceservice/modi")),
    CUSTOM_LIST("查询家长",servicePath("customservice/list")),
    CUSTOM_LIST_CONCERN_BY_PAGE("查询关注的家长(分页)",servicePath("customservice/listconcernbypage")),
    FOLLOW_UP_CUSTOM_LIST_DETAIL("查询家长跟进记录",servicePath("followupcustomservice/listdetail")),
    FOLLOW_UP_STUDENT_ADD("添加学员跟进记录",servicePath("followupstudentservice/add")),
    FOLLOW_UP_STUDENT_LIST_DETAIL("查询学员跟进记录",servicePath("followupstudentservice/listdetail")),
    GRADE_LIST("查询班级",servicePath("gradeservice/list")),
    GRADE_LIST_BY_CLASS("查询班级（按课程查）",servicePath("gradeservice/listbyclass")),
    LEAVE_LIST_BY_STUDENT("查询学员请假",servicePath("leaveservice/listbystudent")),
    PERIOD_MODI("修改时间段",servicePath("periodservice/modi")),
    SIGNATURE_TEACHER_SIGN("老师签到",servicePath("signatureservice/teachersign")),
    SIGNATURE_TEACHER_UNSIGN("老师取消签到",servicePath("signatureservice/teacherunsign")),
    STUDENT_LIST_CONTRACT("查询签约学员",servicePath("studentservice/listcontract")),
    STUDENT_LIST_DEMO_RECORD("查询试听记录",servicePath("studentservice/listdemorecord")),
    /**
     * USER_ADD and the next constant are named in getFullUrl's key-free cases. Unlike the
     * constants around them, they return only the host plus the path.
     */
    USER_ADD("添加用户",servicePath("userservice/add")),
    USER_GET_CODE("获取验证码",servicePath("userservice/getcode")),
    WORKBENCH_FOLLOW_CUSTOM_LISTSALESDETAIL("查询家长销售信息",servicePath("workbenchservice/followcustomlistsalesdetail")),
    WORKBENCH_FOLLOW_CUSTOM_MODISALESDETAIL("修改家长销售信息",servicePath("workbenchservice/followcustommodisalesdetail")),
    WORKBENCH_LIST_FOLLOWBYPAGE("查询跟进家长(分页)",servicePath("workbenchservice/listfollowbypage")),
    WORKBENCH_LIST_FOLLOWED_COUNT("查询已跟进数",servicePath("workbenchservice/listfollowedcount")),
    WORKBENCH_LIST_WAIT_FOLLOWBYPAGE("查询待跟进家长(分页)",servicePath("workbenchservice/listwaitfollowbypage")),
    //StatService
    STAT_MARKET_LIST_BY_WEEK("市场数据(周)",servicePath("statservice/marketlistbyweek")),
    /**
     * STAT_ entries come in week, month and season sets with the same shapes: list, query, and
     * by-diff comparisons. The period word is embedded in each path, so each period is a separate
     * route.
     */
    STAT_QUERY_MARKET_BY_WEEK("市场汇总(周)",servicePath("statservice/querymarketbyweek")),
    STAT_SALE_LIST_BY_WEEK("销售数据(周)",servicePath("statservice/salelistbyweek")),
    STAT_QUERY_SALE_BY_WEEK("销售汇总(周)",servicePath("statservice/querysalebyweek")),
    STAT_TEACH_LIST_BY_WEEK("教学数据(周)",servicePath("statservice/teachlistbyweek")),
    STAT_QUERY_TEACH_BY_WEEK("教学汇总(周)",servicePath("statservice/queryteachbyweek")),
    STAT_MARKET_LIST_WEEK_BY_DIFF("市场新增对比(周)",servicePath("statservice/marketlistweekbydiff")),
    STAT_MARKET_LIST_DEMO_WEEK_BY_DIFF("市场试听对比(周)",servicePath("statservice/marketlistdemoweekbydiff")),
    STAT_SALE_LIST_WEEK_BY_DIFF("销售签约对比(周)",servicePath("statservice/salelistweekbydiff")),
    STAT_SALE_LIST_DEMO_WEEK_BY_DIFF("销售试听对比(周)",servicePath("statservice/salelistdemoweekbydiff")),
    STAT_TEACH_LIST_CLASS_WEEK_BY_DIFF("教学课时对比(周)",servicePath("statservice/teachlistclassweekbydiff")),
    STAT_TEACH_LIST_EXP_WEEK_BY_DIFF("教学到期对比(周)",servicePath("statservice/teachlistexpweekbydiff")),
    STAT_MARKET_LIST_BY_MONTH("市场数据(月)",servicePath("statservice/marketlistbymonth")),
    STAT_QUERY_MARKET_BY_MONTH("市场汇总(月)",servicePath("statservice/querymarketbymonth")),
    STAT_SALE_LIST_BY_MONTH("销售数据(月)",servicePath("statservice/salelistbymonth")),
    STAT_QUERY_SALE_BY_MONTH("销售汇总(月)",servicePath("statservice/querysalebymonth")),
    STAT_TEACH_LIST_BY_MONTH("教学数据(月)",servicePath("statservice/teachlistbymonth")),
    STAT_QUERY_TEACH_BY_MONTH("教学汇总(月)",servicePath("statservice/queryteachbymonth")),
    STAT_MARKET_LIST_MONTH_BY_DIFF("市场新增对比(月)",servicePath("statservice/marketlistmonthbydiff")),
    STAT_MARKET_LIST_DEMO_MONTH_BY_DIFF("市场试听对比(月)",servicePath("statservice/marketlistdemomonthbydiff")),
    STAT_SALE_LIST_MONTH_BY_DIFF("销售签约对比(月)",servicePath("statservice/salelistmonthbydiff")),
    STAT_SALE_LIST_DEMO_MONTH_BY_DIFF("销售试听对比(月)",servicePath("statservice/salelistdemomonthbydiff")),
    STAT_TEACH_LIST_CLASS_MONTH_BY_DIFF("教学课时对比(月)",servicePath("statservice/teachlistclassmonthbydiff")),
    STAT_TEACH_LIST_EXP_MONTH_BY_DIFF("教学到期对比(月)",servicePath("statservice/teachlistexpmonthbydiff")),
    STAT_MARKET_LIST_BY_SEASON("市场数据(季)",servicePath("statservice/marketlistbyseason")),
    STAT_QUERY_MARKET_BY_SEASON("市场汇总(季)",servicePath("statservice/querymarketbyseason")),
    STAT_SALE_LIST_BY_SEASON("销售数据(季)",servicePath("statservice/salelistbyseason")),
    STAT_QUERY_SALE_BY_SEASON("销售汇总(季)",servicePath("statservice/querysalebyseason")),
    STAT_TEACH_LIST_BY_SEASON("教学数据(季)",servicePath("statservice/teachlistbyseason")),
    STAT_QUERY_TEACH_BY_SEASON("教学汇总(季)",servicePath("statservice/queryteachbyseason")),
    STAT_MARKET_LIST_SEASON_BY_DIFF("市场新增对比(季)",servicePath("statservice/marketlistseasonbydiff")),
    STAT_MARKET_LIST_DEMO_SEASON_BY_DIFF("市场试听对比(季)",servicePath("statservice/marketlistdemoseasonbydiff")),
    STAT_SALE_LIST_SEASON_BY_DIFF("销售签约对比(季)",servicePath("statservice/salelistseasonbydiff")),
    STAT_SALE_LIST_DEMO_SEASON_BY_DIFF("销售试听对比(季)",servicePath("statservice/salelistdemoseasonbydiff")),
    STAT_TEACH_LIST_CLASS_SEASON_BY_DIFF("教学课时对比(季)",servicePath("statservice/teachlistclassseasonbydiff")),
    STAT_TEACH_LIST_EXP_SEASON_BY_DIFF("教学到期对比(季)",servicePath("statservice/teachlistexpseasonbydiff")),
    STAT_CUSTOM_WEEK("家长周统计",servicePath("statservice/customweek")),
    STAT_CUSTOM_WEEK_DATE_HIS("家长周统计历史",servicePath("statservice/customweekdatehis")),
    STAT_CUSTOM_WEEK_BY_ADVISOR("家长周统计",servicePath("statservice/customweekbyadvisor")),
    STAT_CUSTOM_WEEK_DATE_COMPARE_BY_ADVISOR("家长周对比",servicePath("statservice/customweekdatecomparebyadvisor")),
    STAT_CUSTOM_WEEK_BY_AGE("家长周统计",servicePath("statservice/customweekbyage")),
    STAT_CUSTOM_WEEK_DATE_COMPARE_BY_AGE("家长周对比",servicePath("statservice/customweekdatecomparebyage")),
    /**
     * The string, not the constant name, is what getFullUrl sends. This path text must be kept
     * exactly as written for the URL to stay the same.
     */
    STAT_CUSTOM_WEEK_BY_POTENTIAL("家长周统计",servicePath("statservice/customweekbyprotential")),
    STAT_CUSTOM_WEEK_DATE_COMPARE_BY_POTENTIAL("家长周对比",servicePath("statservice/customweekdatecomparebyprotential")),
    STAT_CUSTOM_WEEK_BY_SOURCE("家长周统计",servicePath("statservice/customweekbysource")),
    STAT_CUSTOM_WEEK_DATE_COMPARE_BY_SOURCE("家长周对比",servicePath("statservice/customweekdatecomparebysource")),
    /**
     * Contract-custom statistics mirror the custom ones above with contract added to the segment,
     * for example statservice/contractcustomweekbyage versus statservice/customweekbyage.
     */
    STAT_CONTRACT_CUSTOM_WEEK("签约家长周统计",servicePath("statservice/contractcustomweek")),
    STAT_CONTRACT_CUSTOM_WEEK_DATE_HIS("签约家长周统计历史",servicePath("statservice/contractcustomweekdatehis")),
    STAT_CONTRACT_CUSTOM_WEEK_BY_ADVISOR("签约家长周统计",servicePath("statservice/contractcustomweekbyadvisor")),
    STAT_CONTRACT_CUSTOM_WEEK_DATE_COMPARE_BY_ADVISOR("签约家长周对比",servicePath("statservice/contractcustomweekdatecomparebyadvisor")),
    STAT_CONTRACT_CUSTOM_WEEK_BY_AGE("签约家长周统计",servicePath("statservice/contractcustomweekbyage")),
    STAT_CONTRACT_CUSTOM_WEEK_DATE_COMPARE_BY_AGE("签约家长周对比",servicePath("statservice/contractcustomweekdatecomparebyage")),
    STAT_CONTRACT_CUSTOM_WEEK_BY_POTENTIAL("签约家长周统计",servicePath("statservice/contractcustomweekbyprotential")),
    STAT_CONTRACT_CUSTOM_WEEK_DATE_COMPARE_BY_POTENTIAL("签约家长周对比",servicePath("statservice/contractcustomweekdatecomparebyprotential")),
    STAT_CONTRACT_CUSTOM_WEEK_BY_SOURCE("签约家长周统计",servicePath("statservice/contractcustomweekbysource")),
    /**
     * The last constant ends with a comma, which Java accepts before the closing semicolon, so new
     * constants can be added after it without editing this line.
     */
    STAT_CONTRACT_CUSTOM_WEEK_DATE_COMPARE_BY_SOURCE("签约家长周对比",servicePath("statservice/contractcustomweekdatecomparebysource")),


    /**
     * The semicolon closes the constant list; the field, constructor and methods of the enum must
     * come after it.
     */
    ;




    /**
     * Holds servicePath's output, that is /services/app/ plus the relative path. It is final and
     * set once in the constructor, so a constant's path cannot change at runtime.
     */
    private final String path;

    /**
     * Called from the constant initializers while the enum class is still initializing, before any
     * later non-constant static field of this enum has its value. It reads only its argument and a
     * literal, so it works there. Example: classservice/list becomes
     * /services/app/classservice/list.
     */
    static String servicePath(String relativePath) {
        return "/services/app/" + relativePath;
    }

    /**
     * Only url is stored, in path. The desc argument is not saved anywhere, so no method can
     * return the description.
     */
    RequestUrl(String desc, String url) {
        path = url;
    }

    /** The server address: system property seldavan.server, else the product's host. */
    public static String serverHost() {
        // System.getProperty is read on every call, so setting seldavan.server before a URL is
        // built changes that URL; the second argument is used only when the property is absent.
        // path starts with a slash, so a host value ending in a slash would yield a double slash.
        return System.getProperty("seldavan.server", "https://api.eduapp.example");
    }

    /**
     * Builds the host plus path, then adds ?key= and the session key for every constant not listed
     * in the first group of cases. Example: with seldavan.server set to H and App.sessionKey K,
     * REGISTER_GET_CODE yields H/services/app/registerservice/getcode, and CLASS_LIST yields
     * H/services/app/classservice/list?key=K.
     */
    public String getFullUrl() {
        // Any constant not named in a case label falls to default, so a newly added constant gets
        // the key query unless it is also listed among the cases below.
        switch (this) {
            // These eight labels fall through to one shared return, and their order does not
            // matter. Removing a label moves that constant to the default branch, which adds the
            // key query.
            case REGISTER_GET_CODE:
            case REGISTER_VALIDATE_CODE:
            case USER_SEND_CODE:
            case USER_REG_AND_LOGIN_WITH_DEMO:
            case CANCEL_GET_CODE:
            case CANCEL_VALIDATE_CODE:
            case USER_GET_CODE:
            case USER_ADD:
                // Both branches take the host from serverHost(), the one server address setting.
                return serverHost() + path;
            default:
                // App.sessionKey is read at each call and turned to text by string concatenation;
                // if it is a null reference, the URL ends in the text null. No check for an
                // existing query is made, and no path here contains a question mark.
                return serverHost() + path + "?key=" + App.sessionKey;
        }
    }
}
