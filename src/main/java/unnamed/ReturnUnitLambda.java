package unnamed;

/**
 * Both modes return d0.k.a and do nothing else; any other mode throws.
 */
public final class ReturnUnitLambda extends d0.q.b.h implements d0.q.a.a<d0.k>
{

	public static final ReturnUnitLambda ZERO_ARG = new ReturnUnitLambda(0);
	public static final ReturnUnitLambda ONE_ARG = new ReturnUnitLambda(1);

	public final int mode;

	@Override
	public final d0.k a()
	{
		switch(mode)
		{
			case 0:
				return d0.k.a;
			case 1:
				return d0.k.a;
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
