// Stand-in for the QuickReturn library's view types (not served): the kinds of view that slide away on scroll.
package com.etiennelawlor.quickreturn.library.enums;

public enum QuickReturnViewType {
    HEADER
}
