/*
 * Contract for statement rows, where W is the type returned by getDetail. Besides the read
 * accessors, it allows changes to value, game count, wager amount and the expand flag. It also
 * builds a date summary title that depends on the given BettingInfoType.
 */
package com.selvenia.v9.model;

import com.selvenia.v9.bean.ProductBean;
import com.selvenia.v9.fragment.statement.BettingContentFragment;

import java.io.Serializable;

public interface IStatementObject<W> extends Serializable {
    boolean isDummy();

    String getId();

    String getDate();

    int getGameTypeId();

    double getValue();

    void setValue(double value);

    String getDesp();

    ProductBean.Product getProduct();

    boolean isExpand();

    void setExpand(boolean isExpand);

    String getReferenceNo();

    String getJsonString();

    W getDetail();

    String getDesp2();

    String getOdd();

    void setGameCount(int gameCount);

    int getGameCount();

    String transactionTypeDisplay();

    String transactionType();

    double total();

    double credit();

    double debit();

    double getWagerAmount();

    void setWagerAmount(double wagerAmount);

    String getDateSummaryTitle(BettingContentFragment.BettingInfoType bettingInfoType);
}
