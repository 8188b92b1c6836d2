/*
 * Observable that marks itself changed, then pushes each step value to every registered observer.
 */
package com.dalmelor.mall.mvp.ui.action;

import java.util.Observable;

/*计算步数的被观察者对象*/
public class StepCounterObservable extends Observable {

    public void sendChange(float step){
        //判断状态改变了
        this.setChanged();
        //通知每一个观察者，有参数
        this.notifyObservers(step);
    }
}
