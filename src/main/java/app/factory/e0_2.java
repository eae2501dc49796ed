package app.factory;

/** A dependency handed between the ad service factories. */
public class e0_2 {
}
