/*
 * Lists the labels an odds box can show, where each constant may carry either a fixed literal
 * string or a CmsKey for content-managed text. Both properties default to null, and no constant
 * sets both. ONE, TWO and X hold literals, most others hold only a key, and a few hold neither.
 * The ordinals _1ST to _50TH map one-to-one onto matching CmsKey ordinals.
 */
package com.dramenia.sbk.mg.filterMenu

import com.dramenia.sbk.mg.cms.CmsKey

/**
 * Both properties are nullable with null defaults, so each constant passes by name only the one it
 * uses.
 */
enum class OddsBoxTemplateRef(val constantString: String? = null, val cmsKey: CmsKey? = null) {
    BLANK,
    /**
     * ONE, TWO and X carry fixed literal text and no CmsKey.
     */
    ONE("1"),
    TWO("2"),
    X("X"),
    OVER_LINE(cmsKey = CmsKey.short_over),
    UNDER_LINE(cmsKey = CmsKey.short_under),
    DRAW(cmsKey = CmsKey.draw),
    NONE(cmsKey = CmsKey.mkt_sel_nextgoal_none),
    ODD(cmsKey = CmsKey.odd),
    EVEN(cmsKey = CmsKey.even),
    OVER(cmsKey = CmsKey.over),
    UNDER(cmsKey = CmsKey.under),
    SCORE(cmsKey = CmsKey.mkt_sel_score),
    MISS(cmsKey = CmsKey.mkt_sel_miss),
    YES(cmsKey = CmsKey.yes),
    NO(cmsKey = CmsKey.no),

    _1ST(cmsKey = CmsKey._1st),
    _2ND(cmsKey = CmsKey._2nd),
    _3RD(cmsKey = CmsKey._3rd),
    _4TH(cmsKey = CmsKey._4th),
    _5TH(cmsKey = CmsKey._5th),
    _6TH(cmsKey = CmsKey._6th),
    _7TH(cmsKey = CmsKey._7th),
    _8TH(cmsKey = CmsKey._8th),
    _9TH(cmsKey = CmsKey._9th),
    _10TH(cmsKey = CmsKey._10th),
    _11TH(cmsKey = CmsKey._11th),
    _12TH(cmsKey = CmsKey._12th),
    _13TH(cmsKey = CmsKey._13th),
    _14TH(cmsKey = CmsKey._14th),
    _15TH(cmsKey = CmsKey._15th),
    _16TH(cmsKey = CmsKey._16th),
    _17TH(cmsKey = CmsKey._17th),
    _18TH(cmsKey = CmsKey._18th),
    _19TH(cmsKey = CmsKey._19th),
    _20TH(cmsKey = CmsKey._20th),
    _21ST(cmsKey = CmsKey._21st),
    _22ND(cmsKey = CmsKey._22nd),
    _23RD(cmsKey = CmsKey._23rd),
    _24TH(cmsKey = CmsKey._24th),
    _25TH(cmsKey = CmsKey._25th),
    _26TH(cmsKey = CmsKey._26th),
    _27TH(cmsKey = CmsKey._27th),
    _28TH(cmsKey = CmsKey._28th),
    _29TH(cmsKey = CmsKey._29th),
    _30TH(cmsKey = CmsKey._30th),
    /**
     * From _31TH onward the constant names end in TH even where the key suffix differs, so code
     * that matches on a name must use these spellings.
     */
    _31TH(cmsKey = CmsKey._31st),
    _32TH(cmsKey = CmsKey._32nd),
    _33TH(cmsKey = CmsKey._33rd),
    _34TH(cmsKey = CmsKey._34th),
    _35TH(cmsKey = CmsKey._35th),
    _36TH(cmsKey = CmsKey._36th),
    _37TH(cmsKey = CmsKey._37th),
    _38TH(cmsKey = CmsKey._38th),
    _39TH(cmsKey = CmsKey._39th),
    _40TH(cmsKey = CmsKey._40th),
    _41TH(cmsKey = CmsKey._41st),
    _42TH(cmsKey = CmsKey._42nd),
    _43TH(cmsKey = CmsKey._43rd),
    _44TH(cmsKey = CmsKey._44th),
    _45TH(cmsKey = CmsKey._45th),
    _46TH(cmsKey = CmsKey._46th),
    _47TH(cmsKey = CmsKey._47th),
    _48TH(cmsKey = CmsKey._48th),
    _49TH(cmsKey = CmsKey._49th),
    _50TH(cmsKey = CmsKey._50th),
    /**
     * XTH closes the numbered run but carries no key, unlike _1ST to _50TH.
     */
    XTH,

    CAUGHT(cmsKey = CmsKey.caught),

    OTHER(cmsKey = CmsKey.other),

    RED(cmsKey = CmsKey.red),
    GREEN(cmsKey = CmsKey.green),

    /**
     * HDP_LINE, CORRECT_SCORE, PLAYER and SELECTION_NAME carry neither a literal nor a key, like
     * BLANK, so any text for them has to come from outside this enum.
     */
    HDP_LINE,
    CORRECT_SCORE,
    PLAYER,
    SELECTION_NAME
}
