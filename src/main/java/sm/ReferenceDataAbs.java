package sm;

import sm.host.Host;

public abstract class ReferenceDataAbs {
	
	public static Host CURRENT_HOST = null;
	
	public static void setCurrentHost(String className) throws InstantiationException, IllegalAccessException, ClassNotFoundException
	{
		// The class needs a no-argument constructor; one that is not a Host fails at the cast.
		ReferenceDataAbs.CURRENT_HOST=(Host)ReferenceDataAbs.class.getClassLoader().loadClass(className).newInstance();
	}

    /**
     * Finds a ReferenceData object in the given array list
     * @param unitList Reference data list.
     * @param id The id to find.
     * @return The identified object, or null if not found.
     */
    public static Object find (IDable[] unitList, long id)
    {
    	// An id of 0 means none and returns null without logging.
    	if (id == 0)
    	{
    		return null;
    	}
    	
    	if (unitList != null)
    	{
	        for (int i=0;i<unitList.length;i++)
	        {
	            // A null element in unitList throws here.
	            if (unitList[i].getId() == id)
	            {
	                return unitList[i];
	            }
	        }
    	}
        try
        {
	    	// A missing id is logged with a stack trace and returns null rather than throwing.
	    	throw new SMException("Reference Data with id ["+id+"] not found in "+unitList);
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    		return null;
    	}
    }
    
}
