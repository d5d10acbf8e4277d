/*
 * Holds one loan order's repayment state and an optional nested virtual-account record. Every
 * amount and count is an int and every time is a string, stored exactly as set. Nothing here
 * computes one value from another, such as remaining_amount from apply_amount and
 * already_paid_amount. The nested VirtualAccount is static, so it is built and filled on its own
 * and then attached with setVirtual_account.
 */
package com.solnono.kre.mor.model;

public class LoanDetail {

    /*
    该借款需要还款截止日期
     */
    private String should_repayment_time;

    /*
    逾期天数
     */
    private int overdue_day;

    /*
    已还款金额
     */
    private int already_paid_amount;

    /*
    逾期金额
     */
    private int overdue_amount;

    /*
    剩余应还款金额
     */
    private int remaining_amount;

    /*
    申请金额
     */
    private int apply_amount;

    /*
    期数
     */
    private int period;

    /*
    订单号
     */
    private String order_no;

    /*
    订单状态码
     */
    private int order_status;

    /**
     * Stored and returned unchanged; nothing in this class reads or formats it.
     */
    private String comment;

    /*
    是否显示创建 VA 按钮
     */
    private int show_create_va_btn;

    /*
    VA 信息对象
     */
    private VirtualAccount virtual_account;

    public int getAlready_paid_amount() {
        return already_paid_amount;
    }

    public int getApply_amount() {
        return apply_amount;
    }

    public String getComment() {
        return comment;
    }

    public String getOrder_no() {
        return order_no;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getOverdue_amount() {
        return overdue_amount;
    }

    public int getOverdue_day() {
        return overdue_day;
    }

    public int getPeriod() {
        return period;
    }

    /**
     * Returns the stored value only; it is not kept in step with already_paid_amount or
     * overdue_amount.
     */
    public int getRemaining_amount() {
        return remaining_amount;
    }

    public String getShould_repayment_time() {
        return should_repayment_time;
    }

    /**
     * An int flag rather than a boolean, so callers compare it against the sender's values.
     */
    public int getShow_create_va_btn() {
        return show_create_va_btn;
    }

    /**
     * Stays null unless a value is assigned, so callers must check before reading its fields.
     */
    public VirtualAccount getVirtual_account() {
        return virtual_account;
    }

    public void setAlready_paid_amount(int already_paid_amount) {
        this.already_paid_amount = already_paid_amount;
    }

    public void setApply_amount(int apply_amount) {
        this.apply_amount = apply_amount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setOverdue_amount(int overdue_amount) {
        this.overdue_amount = overdue_amount;
    }

    public void setOverdue_day(int overdue_day) {
        this.overdue_day = overdue_day;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setRemaining_amount(int remaining_amount) {
        this.remaining_amount = remaining_amount;
    }

    public void setShould_repayment_time(String should_repayment_time) {
        this.should_repayment_time = should_repayment_time;
    }

    public void setShow_create_va_btn(int show_create_va_btn) {
        this.show_create_va_btn = show_create_va_btn;
    }

    public void setVirtual_account(VirtualAccount virtual_account) {
        this.virtual_account = virtual_account;
    }

    /**
     * Static, so it holds no reference to the enclosing LoanDetail and can be created alone.
     */
    public static class VirtualAccount {

        /*
        支付类型
         */
        private String pay_type;

        /*
        银行编码
         */
        private String bank_type;

        /*
        账号
         */
        private String account_number;

        /*
        该VA 应扣金额
         */
        private int amount;

        /*
        VA 过期时间
         */
        private String expired_time;

        /*
        VA 创建时间
         */
        private String created_at;

        public String getAccount_number() {
            return account_number;
        }

        /**
         * An int, so the amount has no fractional part.
         */
        public int getAmount() {
            return amount;
        }

        public String getBank_type() {
            return bank_type;
        }

        public String getCreated_at() {
            return created_at;
        }

        /**
         * Both times are plain strings, and no parsing or comparison of them is done here.
         */
        public String getExpired_time() {
            return expired_time;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setAccount_number(String account_number) {
            this.account_number = account_number;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setBank_type(String bank_type) {
            this.bank_type = bank_type;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setExpired_time(String expired_time) {
            this.expired_time = expired_time;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }
    }

}
