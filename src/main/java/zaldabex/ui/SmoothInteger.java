/*
 * A value that eases toward its target: each process() moves it by a steps-th of the distance
 * left, and done() tells when its rounded value has reached the target.
 */
package zaldabex.ui;

public class SmoothInteger {

    float value;
    int target;
    int steps;

    public SmoothInteger(int value, int steps) {
        this.value = value;
        this.target = value;
        this.steps = steps;
    }

    public void setTo(int target) {
        this.target = target;
    }

    public int process() {
        value += (target - value) / steps;
        return Math.round(value);
    }

    public boolean done() {
        return Math.round(value) == target;
    }
}
