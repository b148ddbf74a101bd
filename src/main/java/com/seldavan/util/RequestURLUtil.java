/*
 * Builds a global lookup table from endpoint names to full request URLs for a set of server
 * services. Each init method puts relative paths into urlMap, and initUrl runs them all, then
 * joins every path with httpDomain and the key query parameter into reqUrlMap and fills tokenMap
 * with two fixed values. httpDomain and key must be set before initUrl is called, because their
 * values are copied into the strings at that moment. All state is public, static and mutable, and
 * every caller in the process shares it.
 */
package com.seldavan.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Marked deprecated, so references to this class draw compiler deprecation warnings; the
 * annotation does not change how the maps behave.
 */
@Deprecated
public class RequestURLUtil {

	
	/**
	 * Holds only relative paths keyed by endpoint name; final fixes the reference, not the
	 * contents, so init methods and callers can keep adding entries.
	 */
	public static final Map<String, String> urlMap = new HashMap<String, String>();

	/**
	 * Derived from urlMap by initUrl and empty until then, so a lookup before initUrl returns
	 * null. Each value is domain, path and key parameter, for example logout becomes httpDomain
	 * followed by /services/app/userservice/logout?key= and then the key.
	 */
	public static Map<String, String> reqUrlMap = new HashMap<String, String>();

	// 导入环境
	public static String httpDomain = "http://192.168.0.40:8080";
	/**
	 * Read together with httpDomain only inside initUrl; changing either afterwards leaves
	 * reqUrlMap holding the old values until initUrl is called again, which rebuilds every entry.
	 */
	public static String key = "1234";

	// 1 通用的参数第一个：呼号
	public static String tqid = "YOUR_TQID";
	// 2 通用的参数第二个：分部号bid
	public static String bid = "484975";
	// 登录用户时需要设置usernmae,然后其他效验需要这个usernmae

	// user模块
	public static String mobile;
	public static String username = "张三";
	public static String companyName;

	/**
	 * Filled by initUrl with a version entry and a bid entry; the bid value there is a literal, so
	 * reassigning the bid field does not change it.
	 */
	public static Map<String, String> tokenMap = new HashMap<String, String>();

	 /**
	  * All init methods must finish before the loop, since the loop copies whatever urlMap holds
	  * at that point; the keys they put do not collide, so their relative order does not change
	  * the result.
	  */
	 public static void initUrl() {
		 
		 // Each init call only puts entries, so a second initUrl call rewrites the same keys with
		 // identical paths and the map does not grow.
		 initDaily();
		 initLogin();
		 initHouse();
		 initWorkBench();
		 initStat();
		 initMeBench();
		 
		 // 将urlMap中的路径拼接成完整的请求地址
		for (String keyStr : urlMap.keySet()) {
				// Plain concatenation with no encoding or slash handling; every path already
				// starts with a slash, so httpDomain must not end with one. Entries added to
				// urlMap after this loop get no full URL until initUrl runs again.
				reqUrlMap.put(keyStr, httpDomain + urlMap.get(keyStr) + "?key=" + key);
		}
		 // Independent of the URL loop; repeated initUrl calls overwrite these two entries with
		 // the same values.
		 tokenMap.put("ver", "1.0");
		 tokenMap.put("bid", "484975");
	}
		 
	/**
	 * Registers schedule-page endpoints: lesson types, products, channel types, roles, rights,
	 * business users, classrooms, periods, sequences, classes, calendar, sign-in, leave and
	 * class-fee actions. Some keys here start with house_, so a key's prefix does not tell which
	 * init method adds it.
	 */
	public static void initDaily(){
		//** begin  我的日程页面 **********************************************************
        //********** 课时类型相关的URL   begin ************************************************************
		urlMap.put("daily_basedata_classtypehour_add", "/services/app/classhourtypeservice/add");
		urlMap.put("daily_basedata_classtypehour_modi", "/services/app/classhourtypeservice/modi");
		urlMap.put("daily_basedata_classtypehour_list", "/services/app/classhourtypeservice/list");
		urlMap.put("daily_basedata_classtypehour_del", "/services/app/classhourtypeservice/del");

		
		
		
		//********** 课时类型相关的URL   end ************************************************************
        
        //********** 产品包相关的URL   begin ************************************************************
		urlMap.put("daily_basedata_product_list", "/services/app/productservice/list");
		urlMap.put("daily_basedata_product_listdetail", "/services/app/productservice/listdetail");
		urlMap.put("daily_basedata_product_add", "/services/app/productservice/add");
		urlMap.put("daily_basedata_product_modi", "/services/app/productservice/modi");
		urlMap.put("daily_basedata_product_del", "/services/app/productservice/del");
		//********** 产品包相关的URL   end ************************************************************
       
	    
		//**************渠道类型************************************************************
		urlMap.put("daily_basedata_channeltype_list", "/services/app/channeltypeservice/list");
		urlMap.put("daily_basedata_channeltype_add", "/services/app/channeltypeservice/add");
		urlMap.put("daily_basedata_channeltype_modi", "/services/app/channeltypeservice/modi");
		urlMap.put("daily_basedata_channeltype_del", "/services/app/channeltypeservice/del");
		
		// Role endpoints all use the broleservice path; the listdetail key is put further down but
		// belongs to the same service.
		urlMap.put("daily_brole_list","/services/app/broleservice/list");
		
		urlMap.put("daily_brole_add","/services/app/broleservice/add");
		urlMap.put("daily_brole_modi","/services/app/broleservice/modi");
		urlMap.put("daily_brole_del","/services/app/broleservice/del");
		
		urlMap.put("daily_brole_listdetail","/services/app/broleservice/listdetail");
		
		
		
		//权限列表
		urlMap.put("daily_bright_list", "/services/app/brightsservice/list");
		
		// The same list path is also registered in initLogin under buser_list, so changing the
		// path here leaves that key unchanged.
		urlMap.put("daily_business_list", "/services/app/buserservice/list");
		urlMap.put("daily_business_add", "/services/app/buserservice/add");
		urlMap.put("daily_business_listdetail","/services/app/buserservice/listdetail");
		urlMap.put("daily_business_modi","/services/app/buserservice/modi");
		urlMap.put("daily_business_del","/services/app/buserservice/del");
		
		//******** 上课地点相关 begin *******************************************************
		urlMap.put("daily_basedata_classroom_list", "/services/app/classroomservice/list");
		urlMap.put("daily_basedata_classroom_add", "/services/app/classroomservice/add");
		urlMap.put("daily_basedata_classroom_modi", "/services/app/classroomservice/modi");                          
		urlMap.put("daily_basedata_classroom_del", "/services/app/classroomservice/del");
		//******** 上课地点 end *******************************************************
		
		//******** 上课时段相关 begin *******************************************************	
		urlMap.put("daily_basedata_classperiod_list", "/services/app/periodservice/list");
		urlMap.put("daily_basedata_classperiod_add", "/services/app/periodservice/add");
		urlMap.put("daily_basedata_classperiod_modi", "/services/app/periodservice/modi");
		urlMap.put("daily_basedata_classperiod_del", "/services/app/periodservice/del");
		//******** 上课时段相关 end *******************************************************
		
		//******** 上课序号相关 begin *******************************************************	
		urlMap.put("daily_basedata_class_sequence_listdetail", "/services/app/classsequenceservice/listdetail");
		urlMap.put("daily_basedata_class_sequence_add", "/services/app/classsequenceservice/add");
		urlMap.put("daily_basedata_class_sequence_modi", "/services/app/classsequenceservice/modi");
		urlMap.put("daily_basedata_class_sequence_del", "/services/app/classsequenceservice/del");
		//******** 上课序号相关 end *******************************************************
		
		
		//******** 班级相关 begin *******************************************************	
		urlMap.put("daily_basedata_class_listdetail", "/services/app/classservice/list");
		// The listdetail key just above maps to the classservice list path, so lookups by that key
		// reach the list endpoint.
		urlMap.put("daily_basedata_class_add", "/services/app/classservice/add");
		urlMap.put("daily_basedata_class_modi", "/services/app/classservice/modi");
		urlMap.put("daily_basedata_class_del", "/services/app/classservice/del");
		//******** 班级相关 end *******************************************************
		
		//******** 我的课表 begin *******************************************************
        urlMap.put("house_calendarclass_listdetail", "/services/app/calendarclassservice/listdetail");
        // Sits in the timetable group although its path belongs to studentservice; keys are
        // grouped by page, not by service.
        urlMap.put("daily_student_all_list","/services/app/studentservice/listall"); 
        
        urlMap.put("house_calendarclass_modi", "/services/app/calendarclassservice/modi");
        urlMap.put("house_calendarclass_stop", "/services/app/calendarclassservice/stop");
        
        urlMap.put("house_calendarclass_start", "/services/app/calendarclassservice/start");
        // 今日工作  教务、顾问返回的 员工排课小表
        urlMap.put("daily_calendarclass_info", "/services/app/calendarclassservice/liststaff");
        //******** 我的课表 end *******************************************************
        
        //签到  
        urlMap.put("daily_calendarclass_info_signature_student", "/services/app/signatureservice/studentsign"); //学生签到
        // Signing and unsigning, for students and for teachers, each use a separate path rather
        // than a flag on one endpoint.
        urlMap.put("daily_calendarclass_info_unsignature_student", "/services/app/signatureservice/studentunsign");//学生取消签到
        urlMap.put("daily_calendarclass_info_signature_teacher", "/services/app/signatureservice/teachersign"); //教师签到
        urlMap.put("daily_calendarclass_info_unsignature_teacher", "/services/app/signatureservice/teacherunsign"); //取消教师签到
        
        // Renewal posts to contractservice/add; the contract list is put by initHouse under
        // house_student_sign_contract_list.
        urlMap.put("daily_contract_add", "/services/app/contractservice/add"); //合同续费 
     // 请假      
        urlMap.put("daily_leave_leaveapply", "/services/app/leaveservice/leaveapply");
      // 日程的未操作班级   
        urlMap.put("daily_undeal_ending_class", "/services/app/calendarclassservice/listopen");
      // 日程的结班处理方式
        urlMap.put("daily_ending_class_deal", "/services/app/classfeeservice/withdraw");
      // 日程的结班处理方式 日程和我的课表的课表操作备注
        urlMap.put("daily_ending_class_deal_notes", "/services/app/calendarclassservice/calendaroperator");				
      //结班-课时处理--学生账户金额 学生某班级口级的课时费用信息
        urlMap.put("daily_student_classfee", "/services/app/classfeeservice/listbystudent");				
      //学生试听记录
        urlMap.put("daily_student_listenrecord", "/services/app/studentservice/listdemorecord");	
          //结班-课时处理--学生账户金额 学生某班级口级的课时费用信息 课时处理一键增加
        urlMap.put("daily_student_classfee_add", "/services/app/classfeeservice/depositmodi");
      //结班-课时处理--学生账户金额 学生某班级口级的课时费用信息 课时处理一键扣除
        urlMap.put("daily_student_classfee_deduct", "/services/app/classfeeservice/withdrawmodi");
        
        
        
        //** end  我的日程页面 ********************************************************** 

	}
	
	/**
	 * Adds a single teacher lesson record endpoint under the me_ prefix.
	 */
	public static void initMeBench() {
		urlMap.put("me_class_record", "/services/app/calendarclassservice/listbyteacher");// 查询教师课程记录
	}
	
	/**
	 * Leave listing, per-student listing and approval; the leave application itself is put by
	 * initDaily under daily_leave_leaveapply.
	 */
	public static void initWorkBench() {
		urlMap.put("workbench_leave_list", "/services/app/leaveservice/list");//请假列表
		urlMap.put("workbench_leave_listbystudent", "/services/app/leaveservice/listbystudent");//学生的请假列表
		urlMap.put("workbench_leave_approve", "/services/app/leaveservice/approve");//审批请假
	}
	
	/**
	 * Registers customer, follow-up, feedback, student, contract, grade and calendar query
	 * endpoints. Several paths repeat ones from other init methods under different keys, such as
	 * gradeservice/list as both house_grade_list here and grade_list in initLogin.
	 */
	public static void initHouse() {
		
		urlMap.put("house_record_list", "/services/app/customservice/list");
		urlMap.put("house_record_list_detail", "/services/app/customservice/listdetail");	
		urlMap.put("house_record_list_add", "/services/app/customservice/add");
		urlMap.put("house_record_list_modi", "/services/app/customservice/modi");
		urlMap.put("house_record_list_del", "/services/app/customservice/del");
		
		urlMap.put("house_custom_label", "/services/app/labelservice/list");
		
		urlMap.put("house_custom_follow_notes_list", "/services/app/followupcustomservice/listdetail");
		urlMap.put("house_custom_follow_notes_add", "/services/app/followupcustomservice/add");
		urlMap.put("house_student_follow_notes_list", "/services/app/followupstudentservice/listdetail");
		urlMap.put("house_student_follow_notes_add", "/services/app/followupstudentservice/add");
		//回访
		urlMap.put("house_student_couple_back_list", "/services/app/feedbackstudentservice/listdetail");
		urlMap.put("house_student_couple_back_add", "/services/app/feedbackstudentservice/add");
		
		
		urlMap.put("house_student_listbystudent", "/services/app/studentservice/listbystudent");
		
		urlMap.put("house_student_sign_contract_list", "/services/app/contractservice/list");
	
		urlMap.put("house_calendar_class_listbystudent", "/services/app/calendarclassservice/listbystudent");
		
		// Same path as student_listcontract in initLogin; both keys resolve to one endpoint, so
		// removing one key leaves the other in place.
		urlMap.put("house_contract_student_list", "/services/app/studentservice/listcontract");
		
		//查询分班
		urlMap.put("house_grade_list", "/services/app/gradeservice/list");
		
		//确认分班
		urlMap.put("house_grade_student_addgrade", "/services/app/studentservice/addgrade");
		//教管分班的操作  批量添加学生日程
		urlMap.put("house_grade_student_addcalendarclass", "/services/app/studentservice/addcalendarclass");
		
        //日程查询
		urlMap.put("house_calendarclass", "/services/app/calendarclassservice/list");
		
	}
	
    /**
     * Registers statistics endpoints in four groups: weekly customer figures, weekly
     * contract-customer figures, and date comparisons for each, with breakdown variants. Every key
     * is stat_ plus the last path segment, so a path can be read off its key.
     */
    public static void initStat() {
        urlMap.put("stat_customweek","/services/app/statservice/customweek");
        urlMap.put("stat_customweekdatehis","/services/app/statservice/customweekdatehis");
        urlMap.put("stat_customweekbyadvisor","/services/app/statservice/customweekbyadvisor");
        urlMap.put("stat_customweekbyage","/services/app/statservice/customweekbyage");
        urlMap.put("stat_customweekbyprotential","/services/app/statservice/customweekbyprotential");
        urlMap.put("stat_customweekbysource","/services/app/statservice/customweekbysource");
        
        // Contract variants mirror the customer ones above, with a contract prefix in both key and
        // path.
        urlMap.put("stat_contractcustomweek","/services/app/statservice/contractcustomweek");
        urlMap.put("stat_contractcustomweekdatehis","/services/app/statservice/contractcustomweekdatehis");
        urlMap.put("stat_contractcustomweekbyadvisor","/services/app/statservice/contractcustomweekbyadvisor");
        urlMap.put("stat_contractcustomweekbyage","/services/app/statservice/contractcustomweekbyage");
        urlMap.put("stat_contractcustomweekbyprotential","/services/app/statservice/contractcustomweekbyprotential");
        urlMap.put("stat_contractcustomweekbysource","/services/app/statservice/contractcustomweekbysource");
        
        // Date comparisons exist only in the by-suffixed forms; no plain
        // stat_customweekdatecompare key is put.
        urlMap.put("stat_customweekdatecomparebyadvisor","/services/app/statservice/customweekdatecomparebyadvisor");
        urlMap.put("stat_customweekdatecomparebyage","/services/app/statservice/customweekdatecomparebyage");
        urlMap.put("stat_customweekdatecomparebyprotential","/services/app/statservice/customweekdatecomparebyprotential");
        urlMap.put("stat_customweekdatecomparebysource","/services/app/statservice/customweekdatecomparebysource");
        
        urlMap.put("stat_contractcustomweekdatecomparebyadvisor","/services/app/statservice/contractcustomweekdatecomparebyadvisor");
        urlMap.put("stat_contractcustomweekdatecomparebyage","/services/app/statservice/contractcustomweekdatecomparebyage");
        urlMap.put("stat_contractcustomweekdatecomparebyprotential","/services/app/statservice/contractcustomweekdatecomparebyprotential");
        urlMap.put("stat_contractcustomweekdatecomparebysource","/services/app/statservice/contractcustomweekdatecomparebysource");
	}
    
	/**
	 * Registers account, verification code, company, profile, grade, business user and lookup-list
	 * endpoints. userservice/changepassword is put under both login_changepassword and
	 * user_changepassword, so both keys resolve to the same full URL.
	 */
	public static void initLogin() {
		urlMap.put("login_add_user","/services/app/userservice/add");
		urlMap.put("login_join_company","/services/app/userservice/bind");
		urlMap.put("login_login","/services/app/userservice/login");
		urlMap.put("logout", "/services/app/userservice/logout");
		urlMap.put("login_changepassword","/services/app/userservice/changepassword");
		// Codes come from two services: userservice for the login_user keys and registerservice
		// for the login_register keys.
		urlMap.put("login_user_getcode","/services/app/userservice/getcode");
		urlMap.put("login_user_validatecode","/services/app/userservice/validatecode");
		urlMap.put("login_register_getcode","/services/app/registerservice/getcode");
		urlMap.put("login_register_validatecode","/services/app/registerservice/validatecode");
		urlMap.put("login_create_company","/services/app/companyservice/add");
		urlMap.put("login_list_company","/services/app/companyservice/list");
		
		//资料板块
		urlMap.put("user_modi","/services/app/userservice/modi");
		urlMap.put("user_list","/services/app/userservice/listdetail");
		urlMap.put("user_changepassword","/services/app/userservice/changepassword");
		urlMap.put("user_modi_mobile_no", "/services/app/userservice/modimobileno");
		
		urlMap.put("user_getalluser","/services/app/userservice/listall");
		
		
		
		urlMap.put("grade_list", "/services/app/gradeservice/list");
		urlMap.put("grade_listdetail","/services/app/gradeservice/listdetail");
		urlMap.put("grade_add", "/services/app/gradeservice/add");
		urlMap.put("grade_modi", "/services/app/gradeservice/modi");
		
		// Same path as daily_business_list in initDaily.
		urlMap.put("buser_list", "/services/app/buserservice/list");
		
		urlMap.put("student_listcontract", "/services/app/studentservice/listcontract");
		
		//消费类型
		urlMap.put("consumetype_listall", "/services/app/consumetypeservice/listall");
		
		//上课时段
		urlMap.put("period_list", "/services/app/periodservice/list");		
		
		//课时设置
		urlMap.put("classhourtype_list", "/services/app/classhourtypeservice/list");
	}

}
