package com.dorderia.mktows;

import java.util.*;

/**
 * A list of activity types.
 */
public class ArrayOfActivityType {

    public List<String> activityType = new ArrayList<String>();

}
