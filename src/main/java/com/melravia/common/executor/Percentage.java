package com.melravia.common.executor;

public class Percentage {

    private Integer value;
    private String label;

    /**
     * Calculates a per-mille value from a part/total argument pair
     *
     * @param part  dividend of a division
     * @param total divisor of a division
     * @param label formatted label
     */
    public Percentage(Integer part, Integer total, String label) {
        // A null part, a null total or a zero total gives a null value instead of a division
        // error. The integer division truncates, so 1 of 3 gives 333 per mille. A part above about
        // 2,147,483 overflows int when multiplied by 1000.
        this(part == null || total == null || total == 0 ? null : part * 1000 / total, label);
    }

    /**
     * Processes a pre-calculated value
     *
     * @param value pre-calculated value
     * @param label formatted label
     */
    public Percentage(Integer value, String label) {
        // The value is stored as given and may be null.
        this.value = value;
        this.label = label;
    }

    public Integer getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

}
