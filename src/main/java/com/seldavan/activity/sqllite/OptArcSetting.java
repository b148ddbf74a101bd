/*
 * Plain value holder for one setting row keyed by bid, tqid and timeType, with dataType as its
 * payload; OptArcSettingDBManager writes it to the opt_arc_setting table and reads it back.
 * Equality and hashing cover all four fields, so two instances read from the same row compare
 * equal.
 */
package com.seldavan.activity.sqllite;

public class OptArcSetting {

    private String bid;

    private String tqid;

    private String timeType;

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getTqid() {
        return tqid;
    }

    public void setTqid(String tqid) {
        this.tqid = tqid;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    private String dataType;

    @Override
    public String toString() {
        return "OptArcSetting{" +
                "bid='" + bid + '\'' +
                ", tqid='" + tqid + '\'' +
                ", timeType='" + timeType + '\'' +
                ", dataType='" + dataType + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OptArcSetting that = (OptArcSetting) o;

        // Each field is compared null-safely: two nulls match, while a null against a non-null
        // does not.
        if (bid != null ? !bid.equals(that.bid) : that.bid != null) return false;
        if (tqid != null ? !tqid.equals(that.tqid) : that.tqid != null) return false;
        if (timeType != null ? !timeType.equals(that.timeType) : that.timeType != null) return false;
        return dataType != null ? dataType.equals(that.dataType) : that.dataType == null;
    }

    @Override
    public int hashCode() {
        // This uses the usual 31-multiplier combination, with a null field contributing 0. For
        // example, all four fields null give a hash of 0, which agrees with equals treating those
        // nulls as equal.
        int result = bid != null ? bid.hashCode() : 0;
        result = 31 * result + (tqid != null ? tqid.hashCode() : 0);
        result = 31 * result + (timeType != null ? timeType.hashCode() : 0);
        result = 31 * result + (dataType != null ? dataType.hashCode() : 0);
        return result;
    }
}
