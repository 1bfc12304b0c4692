/*
 * Callback pair telling whether the user accepted or declined the terms.
 */
package com.calnetia.tap;

public interface TermsofServiceListener {
    void  onAgree();
    void  onCancel();
}
