/*
 * Holds the texts for a dialog (title, message and two button labels) and whether it can be
 * cancelled. It also has empty hooks that subclasses override to react to the dialog.
 * GMessageInterface.showDialog takes an instance to display.
 */
package com.norsatia.core.message;

public abstract class GDialog {
    private CharSequence title;
    private CharSequence message;
    private CharSequence positive;
    private CharSequence negative;
    private boolean isCancel;


    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getMessage() {
        return message;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public CharSequence getPositive() {
        return positive;
    }

    public void setPositive(CharSequence positive) {
        this.positive = positive;
    }

    public CharSequence getNegative() {
        return negative;
    }

    public void setNegative(CharSequence negative) {
        this.negative = negative;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean isCancel) {
        this.isCancel = isCancel;
    }

    public GDialog(){

    }
    /**
     * The negative label comes before the positive one. setInfo keeps that order, so swapping them
     * at a call site swaps the button labels.
     */
    public GDialog(CharSequence title, CharSequence message, CharSequence negative, CharSequence positive, boolean isCancel) {
        setInfo(title, message, negative, positive, isCancel);
    }

    protected void setInfo(CharSequence title, CharSequence message, CharSequence negative, CharSequence positive, boolean isCancel){
        this.title = title;
        this.message = message;
        this.positive = positive;
        this.negative = negative;
        this.isCancel = isCancel;
    }

    /**
     * The four hooks do nothing by default, so a subclass only overrides the ones it needs.
     */
    public void info(){

    }

    public void negative(){

    }

    public void positive(){

    }
    public void cancel(){

    }
}
