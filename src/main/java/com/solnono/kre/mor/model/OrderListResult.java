/*
 * Holds a list of loan orders with two list-level values, user_reject and tips. Each OrderItem
 * carries its amounts as strings and its state as an int status_code plus a text status. It also
 * holds optional loan and repayment bank records and a timeline of entries. isPass is the only
 * method with logic: it reports whether status_code falls in a fixed set.
 */
package com.solnono.kre.mor.model;

import java.util.List;

public class OrderListResult {


    /**
     * Stays null until set. getList returns this same list, so changes made through the returned
     * list show up here.
     */
    private List<OrderItem> list;

    /**
     * An int flag for the whole result, separate from each item's own reject value.
     */
    private int user_reject;

    private String tips;

    /**
     * A static nested class, so items need no enclosing OrderListResult instance and can be filled
     * before being placed in the list.
     */
    public static class OrderItem {

        private String order_no;

        private String order_id;

        /**
         * 关闭订单
         */
        private int cancel;

        /**
         * An int flag kept alongside reject_text; nothing here ties the presence of the text to
         * this value.
         */
        private int reject;

        /**
         * 拒绝原因
         */
        private String reject_text;

        /**
         * 订单状态
         */
        private int status_code;

        /**
         * 订单状态 文本描述
         */
        private String status;

        /**
         * 申请金额
         */
        private String apply_amount;

        /**
         * 服务费
         */
        private String service_fee;

        /**
         * 到账金额
         */
        private String arrival_amount;

        /**
         * 应还款金额
         */
        private String repayment_amount;

        /**
         * 应还款日期
         */
        private String repayment_date;

        /**
         * 申请订单时间
         */
        private String apply_time;

        /**
         * 放款账户
         */
        private LoanBankInfo loan_bank_info;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getReject() {
            return reject;
        }

        public void setReject(int reject) {
            this.reject = reject;
        }

        public String getReject_text() {
            return reject_text;
        }

        public void setReject_text(String reject_text) {
            this.reject_text = reject_text;
        }

        /**
         * 实际还款账户
         */
        private RepaymentBankInfo repayment_bank_info;

        /**
         * 订单时间线
         */
        private List<OrderTimelineEntry> time_line;

        /**
         * cancel is an int, so callers compare it against the sender's values rather than testing
         * true or false.
         */
        public int getCancel() {
            return cancel;
        }

        public void setCancel(int cancel) {
            this.cancel = cancel;
        }

        /**
         * Amounts here are strings, unlike the int amounts in LoanDetail, so any arithmetic needs
         * parsing first.
         */
        public String getApply_amount() {
            return apply_amount;
        }

        public void setApply_amount(String apply_amount) {
            this.apply_amount = apply_amount;
        }

        public String getApply_time() {
            return apply_time;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
        }

        public String getArrival_amount() {
            return arrival_amount;
        }

        public void setArrival_amount(String arrival_amount) {
            this.arrival_amount = arrival_amount;
        }

        public LoanBankInfo getLoan_bank_info() {
            return loan_bank_info;
        }

        public void setLoan_bank_info(LoanBankInfo loan_bank_info) {
            this.loan_bank_info = loan_bank_info;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getRepayment_amount() {
            return repayment_amount;
        }

        public void setRepayment_amount(String repayment_amount) {
            this.repayment_amount = repayment_amount;
        }

        public RepaymentBankInfo getRepayment_bank_info() {
            return repayment_bank_info;
        }

        public void setRepayment_bank_info(RepaymentBankInfo repayment_bank_info) {
            this.repayment_bank_info = repayment_bank_info;
        }

        public String getRepayment_date() {
            return repayment_date;
        }

        public void setRepayment_date(String repayment_date) {
            this.repayment_date = repayment_date;
        }

        public String getService_fee() {
            return service_fee;
        }

        public void setService_fee(String service_fee) {
            this.service_fee = service_fee;
        }

        /**
         * isPass checks this numeric code; the text held in status is not consulted.
         */
        public int getStatus_code() {
            return status_code;
        }

        public void setStatus_code(int status_code) {
            this.status_code = status_code;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the stored list itself, or null when none was set.
         */
        public List<OrderTimelineEntry> getTime_line() {
            return time_line;
        }

        public void setTime_line(List<OrderTimelineEntry> time_line) {
            this.time_line = time_line;
        }


        /**
         * Returns true only for status codes 0, 1, 3, 5, 7, 9 and 11. For example, 5 gives true
         * while 2, 4 and 13 give false. Because 0 is in the set, an item whose status_code was
         * never set, and so keeps the int default 0, also counts as passing.
         */
        public boolean isPass() {
            return getStatus_code() == 0 || getStatus_code() == 1 ||
                    getStatus_code() == 3 || getStatus_code() == 5 ||
                    getStatus_code() == 7 || getStatus_code() == 9 ||
                    getStatus_code() == 11;
        }

        /**
         * Has the same three fields as LoanBankInfo but is a separate type, so one cannot be
         * assigned where the other is expected.
         */
        public static class RepaymentBankInfo {

            private String real_name;

            private String bank_name;

            private String bank_no;

            public String getBank_name() {
                return bank_name;
            }

            public void setBank_name(String bank_name) {
                this.bank_name = bank_name;
            }

            public String getBank_no() {
                return bank_no;
            }

            public void setBank_no(String bank_no) {
                this.bank_no = bank_no;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }
        }

        /**
         * The loan-side account record is set independently of the repayment one, so the two may
         * differ or either may be null.
         */
        public static class LoanBankInfo {

            private String real_name;

            private String bank_name;

            private String bank_no;

            public String getBank_name() {
                return bank_name;
            }

            public void setBank_name(String bank_name) {
                this.bank_name = bank_name;
            }

            public String getBank_no() {
                return bank_no;
            }

            public void setBank_no(String bank_no) {
                this.bank_no = bank_no;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }
        }


        /**
         * Its status is an int of its own, and no code here links it to the item's status_code.
         */
        public static class OrderTimelineEntry {

            private String desc;

            private int status;

            private String text;

            /**
             * time is a string, and entries keep the order of the list they came in, with no
             * sorting done here.
             */
            private String time;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

    }

    public List<OrderItem> getList() {
        return list;
    }

    public void setList(List<OrderItem> list) {
        this.list = list;
    }

    /**
     * Returns the list-level tips text unchanged.
     */
    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getUser_reject() {
        return user_reject;
    }

    public void setUser_reject(int user_reject) {
        this.user_reject = user_reject;
    }
}
