/*
 * Declares a callback with two methods, workToDo and onComplete, that take no arguments and return
 * nothing.
 */
package com.norrerel.frozen.milkshakes.maker.interfaces;

public interface IAsyncCallback {
	void workToDo();
	void onComplete();
}
