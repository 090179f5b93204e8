package com.selvenia.footerinterface;

/**
 * The data a FooterInterface view is given (setData) and hands back (getParameter). No caller reads or sets
 * a member of it.
 */
public class FooterParameter {
}
