/*
 * Something whose coordinates ScaleManager multiplies by per-axis factors.
 */
package talroVel.extend;

interface Scalable {

    void scale(float sx, float sy);
}
