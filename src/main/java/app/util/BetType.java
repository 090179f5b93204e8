package app.util;

/**
 * A BB bet type: its bet type id and its market type value (a BB market type id, or a format of the sport id). The
 * bet types and their ids are lost: not in the tree, so there are none.
 */
public enum BetType {
    ;

    public final Integer typeId;
    public final Object value;

    BetType(Integer typeId, Object value) {
        this.typeId = typeId;
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }
}
