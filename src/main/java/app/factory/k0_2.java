package app.factory;

/** A dependency handed between the ad service factories. */
public class k0_2 {
}
