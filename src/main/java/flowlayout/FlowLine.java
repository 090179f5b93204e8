/*
 * A mutable value object describing one line of a flow layout: how many items it holds, their
 * total width, the tallest height, and the index of the tallest item. clone copies all four fields
 * into a new object. equals and hashCode use the same four fields, so two lines with the same
 * figures are interchangeable as map keys.
 */
package flowlayout;

public final class FlowLine {

    public int itemCount;

    public int maxHeight;

    /**
     * -1 marks that no tallest item has been recorded, so a new line is never equal to one whose
     * index is 0.
     */
    public int maxHeightIndex = -1;

    public int totalWidth;

    @Override
    public final Object clone() {
        FlowLine line = new FlowLine();
        line.itemCount = this.itemCount;
        line.totalWidth = this.totalWidth;
        line.maxHeight = this.maxHeight;
        line.maxHeightIndex = this.maxHeightIndex;
        return line;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a factor of 31. For itemCount 2, totalWidth 100, maxHeight
        // 40 and maxHeightIndex 1, the steps give 162, then 5062, then 156923; a new line hashes
        // to -1.
        return (((((this.itemCount * 31) + this.totalWidth) * 31) + this.maxHeight) * 31) + this.maxHeightIndex;
    }

    @Override
    public final String toString() {
        return "Line{itemCount=" + this.itemCount + ", totalWidth=" + this.totalWidth + ", maxHeight=" + this.maxHeight + ", maxHeightIndex=" + this.maxHeightIndex + '}';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact-class check makes a subclass instance never equal to a FlowLine.
        if (other == null || FlowLine.class != other.getClass()) {
            return false;
        }
        FlowLine line = (FlowLine) other;
        if (this.itemCount != line.itemCount) {
            return false;
        }
        if (this.totalWidth != line.totalWidth) {
            return false;
        }
        if (this.maxHeight != line.maxHeight) {
            return false;
        }
        if (this.maxHeightIndex != line.maxHeightIndex) {
            return false;
        }
        return true;
    }
}
