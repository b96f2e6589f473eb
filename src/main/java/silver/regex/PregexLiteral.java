/*
 * Turns a string into a regex tree that matches exactly that text. invoke wraps its string in a
 * decorated PregexLiteral so the child is read lazily through the context. It returns an epsilon
 * node for the empty string. Otherwise it maps every character to a Pchar node and right-folds
 * those nodes with Pseq.factory. The remaining members serve the FunctionNode interface over the
 * single child and the static attribute tables, and Factory lets the function be passed around as
 * a value.
 */
package silver.regex;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Pfoldr1;
import silver.core.PstringToChars;

public final class  PregexLiteral extends FunctionNode {

	public static final int i_s = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_regex_regexLiteral;
	public static final String[] occurs_local =  new String[ num_local_attrs ];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either an unevaluated thunk or, once getChild_s has run, the forced StringCatter.
	 */
	private Object child_s;

	public PregexLiteral(final Object c_s) {
		super();
		this.child_s = c_s;
	}

	public final StringCatter getChild_s() {
		// Writing the forced value back into child_s means later calls reuse it instead of
		// evaluating the thunk again; the cast throws ClassCastException if the value is not a
		// StringCatter.
		final StringCatter result = (StringCatter) Util.demand(child_s);
		child_s = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_s();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			// Returns the child exactly as stored, possibly still unevaluated, unlike getChild,
			// which forces it.
			return child_s;
		default:
			return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:regex:regexLiteral";
	}

	@SuppressWarnings("unchecked")
	public static NRegex invoke(final OriginContext originCtx, final Object c_s) {
		try {
			// The node is decorated only so that both uses below can read the string lazily
			// through context.
			final DecoratedNode context = (new PregexLiteral(c_s)).decorate(originCtx);
			// The empty string becomes epsilon, which also keeps foldr1 from receiving an empty
			// list. Otherwise "abc" becomes the chars [a, b, c], then [Pchar a, Pchar b, Pchar c],
			// and foldr1 with Pseq gives seq(char a, seq(char b, char c)). A one-character string
			// yields just its Pchar node.
			return (((Boolean) ((new Isilver_core_Eq_String()).getMember_eq().invoke(originCtx, new Object[] {
					context.childAsIsLazy(i_s), new common.StringCatter("") }, null)))
							.booleanValue() ? new Pepsilon(false)
									: (NRegex) Util.uncheckedCast(Pfoldr1.invoke(
											originCtx, Pseq.factory,
											new common.Thunk<Object>(
													new common.Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															return (new Isilver_core_Functor_List())
																	.getMember_map().invoke(originCtx,
																			new Object[] { Pchar.factory,
																					new Thunk<>(
																							new Thunk.Evaluable<Object>() {
																								@Override
																								public final Object eval() {
																									return PstringToChars
																											.invoke(originCtx,
																													context
																															.childAsIsLazy(
																																	i_s));
																								}
																							}) },
																			null);
														}

													}))));
		} catch (final Throwable t) {
			// Wraps any failure raised during evaluation with this function's name, so traces show
			// where it happened.
			throw new TraceException("Error while evaluating function silver:regex:regexLiteral", t);
		}
	}

	public static final NodeFactory<NRegex> factory = new Factory();

	public static final class Factory extends NodeFactory<NRegex> {

		public Factory() {
		}

		@Override
		public final NRegex invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PregexLiteral.invoke(originCtx, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Encodes String -> Regex: a one-argument function type applied first to the argument
			// type, then to the result type.
			return new AppTypeRep(
					new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")),
					new BaseTypeRep("silver:regex:Regex"));
		}

		@Override
		public final String toString() {
			return "silver:regex:regexLiteral";
		}
	}
}
