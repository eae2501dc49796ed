package app.factory;

/** A dependency handed between the ad service factories. */
public class b_2 {
}
