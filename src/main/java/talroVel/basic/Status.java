/*
 * Game loop states: Pause skips update and draw, Run does both, Quit ends the loop.
 */
package talroVel.basic;

enum Status {
	Pause,Run,Quit
}
