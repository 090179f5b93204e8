package app.util;

/**
 * A sport as both sportsbook providers number it: imId for IM, bbId for BB (-1 where the provider has no such
 * sport). The order matters to the score readers: TENNIS and BADMINTON (4, 5) show game scores, VOLLEYBALL,
 * TABLE_TENNIS and DARTS (3, 7, 8) set scores, the rest the match score.
 */
public enum SportKind {
    UNKNOWN(-1, -1),
    SOCCER(1, 1),
    BASKETBALL(2, 3),
    VOLLEYBALL(40, 13),
    TENNIS(3, 5),
    BADMINTON(7, 47),
    ICE_HOCKEY(25, 2),
    TABLE_TENNIS(36, 15),
    DARTS(15, 20),
    BASEBALL(8, 7),
    AMERICAN_FOOTBALL(19, 6),
    HANDBALL(23, 8),
    RUGBY(31, 4),
    CRICKET(13, 14),
    SNOOKER(34, 16),
    BOXING(11, 19),
    GOLF(21, 12),
    WATER_POLO(41, 24);

    public final int imId;
    public final int bbId;

    SportKind(int imId, int bbId) {
        this.imId = imId;
        this.bbId = bbId;
    }
}
