/*
 * Maps each right the app checks to the code string the server uses for it, and getCode() is what
 * gets compared with the codes a user holds. Several constant names differ from their codes:
 * right_arrange_class carries sys_b_right_daily_arrange and right_contract_add carries
 * sys_b_right_daily_signcontract. Matching must therefore go through getCode() and never through
 * name().
 */
package com.seldavan.util;

/**
 * The rights (function codes) that the organisation's roles grant; UserRightUtil checks the
 * user's current codes against getCode().
 */
public enum FunctionCodeUtil {
    right_appointment("sys_b_right_appointment"),
    right_arrange_class("sys_b_right_daily_arrange"),
    right_arrange_class_demo("sys_b_right_daily_arrangedemo"),
    right_arrange_sales("sys_b_right_daily_arrangesale"),
    right_basedata_manage("sys_b_right_basedata_manage"),
    right_buser_manage("sys_b_right_buser_manage"),
    right_calendarclass_leave("sys_b_right_daily_leave"),
    right_calendarclass_sign_student("sys_b_right_daily_signature"),
    right_class_schedule("sys_b_right_class_schedule"),
    right_class_teacher("sys_b_right_class_teacher"),
    right_classhour_confirm("sys_b_right_classhour_confirm"),
    right_classhour_modi("sys_b_right_classhour_modi"),
    right_contract_add("sys_b_right_daily_signcontract"),
    right_contract_del("sys_b_right_contract_del"),
    right_contract_modi("sys_b_right_contract_modi"),
    right_endclass_rule("sys_b_right_endclass_rule"),
    right_feedback_del("sys_b_right_feedback_del"),
    right_grade_del("sys_b_right_grade_del"),
    right_grade_manage("sys_b_right_grade_manage"),
    right_leave_rule("sys_b_right_leave_rule"),
    right_me_sweep("sys_b_right_me_sweep"),
    right_parent_add("sys_b_right_parent_add"),
    right_parent_del("sys_b_right_parent_del"),
    right_parent_follow("sys_b_right_parent_follow"),
    right_parent_follow_del("sys_b_right_parent_follow_del"),
    right_parent_modify("sys_b_right_parent_modify"),
    right_stat_classhour_consume("sys_b_right_stat_classhour_consume"),
    right_stat_follow_custom("sys_b_right_stat_follow_custom"),
    right_stat_new_custom("sys_b_right_stat_new_custom"),
    right_stat_sales_data("sys_b_right_stat_sales_data"),
    right_stat_seat_consume("sys_b_right_stat_seat_consume"),
    right_stat_storage_in("sys_b_right_stat_storage_in"),
    right_stat_storage_out("sys_b_right_stat_storage_out"),
    right_student_invitecode("sys_b_right_student_invitecode"),
    /**
     * A new right needs its own constant with the exact server code; nothing checks names against
     * codes.
     */
    right_super_modi("sys_b_right_super_modi");

    /**
     * The server-side code for this right, fixed per constant; no two constants in the list share
     * one.
     */
    private final String code;

    FunctionCodeUtil(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
