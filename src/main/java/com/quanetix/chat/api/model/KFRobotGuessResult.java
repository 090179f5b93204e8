/*
 * Declares no members; it only fixes BaseCode's type argument to KFRobotGuess.
 */
package com.quanetix.chat.api.model;

import java.io.Serializable;

public class KFRobotGuessResult extends BaseCode<KFRobotGuess> implements
		Serializable {


}
