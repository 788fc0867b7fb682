/*
 * Hands out one PackageManagerWrapper for the process. It builds it lazily on the first call from
 * a Context and returns the same one afterwards.
 */
package holder;

import android.content.Context;

public class InstanceHolder
{
	private static InstanceHolder instance;

	static
	{
		try
		{
			instance = new InstanceHolder();
		}
		catch (LookupException e)
		{
		}
	}

	private PackageManagerWrapper cache = null;

	public static PackageManagerWrapper get(Context owner)
	{
		try
		{
			return instance.loadCache(owner);
		}
		catch (LookupException e)
		{
			return null;
		}
	}

	// Creates the cache once, preferring the application context
	private final synchronized PackageManagerWrapper loadCache(Context owner)
	{
		try
		{
			if (cache == null)
			{
				// The application context is preferred so the shared wrapper does not keep one
				// short-lived Context alive.
				owner = owner.getApplicationContext() != null ? owner.getApplicationContext() : owner;
				// Built once under the lock; the Context passed on later calls is ignored.
				cache = new PackageManagerWrapper(owner);
			}
			return cache;
		}
		catch (LookupException e)
		{
			return null;
		}
	}
}
