/*
 * Pairs a percenTage string with a step string, both unparsed and null until set, behind plain
 * accessors.
 */
package com.dalmelor.mall.bean;

public class StepDefeat {
    private String percenTage;
    private String step;

    public String getPercenTage() {
        return percenTage;
    }

    public void setPercenTage(String percenTage) {
        this.percenTage = percenTage;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
