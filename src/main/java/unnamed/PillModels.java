/*
 * Holds one of three row kinds in mutually exclusive fields: the header, tip and medicine setters
 * each clear the other two. At most one of them is non-null, and isHeader, isTip and isMedicine
 * read that to tell the kind. groupId is kept separately and survives all three setters.
 */
package unnamed;

/**
 * One row of the medkit list: a group header, a tip text or a medicine, whichever was set last.
 */
public class PillModels {
    public String headerText;
    public String tipText;
    public int groupId;
    public PillModel model;

    /**
     * Passing null to any of the three content setters clears all three fields, leaving a row of
     * no kind.
     */
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
        this.tipText = null;
        this.model = null;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        this.headerText = null;
        this.model = null;
    }

    public String getTipText() {
        return tipText;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setModel(PillModel model) {
        this.model = model;
        this.headerText = null;
        this.tipText = null;
    }

    public PillModel getModel() {
        return model;
    }

    public boolean isHeader() {
        return headerText != null;
    }

    public boolean isTip() {
        return tipText != null;
    }

    public boolean isMedicine() {
        return model != null;
    }

    /**
     * A medicine shown in the medkit.
     */
    public static class PillModel {
        public final Medicine medicine;

        public PillModel(Medicine medicine) {
            this.medicine = medicine;
        }

        /**
         * The cast means the record must also be a Medicine at run time, or a ClassCastException
         * is thrown.
         */
        public PillModel(DoseRecord record) {
            this((Medicine) record);
        }
    }
}
