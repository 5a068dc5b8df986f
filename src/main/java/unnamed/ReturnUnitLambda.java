/*
 * A no-argument Kotlin function object that returns Unit for modes 0 and 1; ZERO_ARG and ONE_ARG
 * are shared instances of those modes, and any other mode throws NullPointerException.
 */
package unnamed;

public final class ReturnUnitLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit>
{

	public static final ReturnUnitLambda ZERO_ARG = new ReturnUnitLambda(0);
	public static final ReturnUnitLambda ONE_ARG = new ReturnUnitLambda(1);

	public final int mode;

	@Override
	public final kotlin.Unit invoke()
	{
		switch(mode)
		{
			case 0:
				return kotlin.Unit.INSTANCE;
			case 1:
				return kotlin.Unit.INSTANCE;
			default:
				throw null;
		}
	}

	public ReturnUnitLambda(final int mode)
	{
		super(0);
		this.mode = mode;
	}
}
