/*
 * Escapes one string for use in a regular expression and returns it as a pretty-print Document.
 * invoke wraps the argument in a decorated node, then matches the child string against eight exact
 * values: ( ) * + . ? [ and |. A match gives a Ptext with a backslash before that character. Any
 * other string falls through to matchFail, which wraps the result of PescapeString in a Ptext.
 * Every failure during evaluation is rethrown as a TraceException that names this function.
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
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Perror;
import silver.core.PescapeString;
import silver.langutil.pp.NDocument;
import silver.langutil.pp.Ptext;

public final class PescapeRegexChar extends FunctionNode {
	/**
	 * Index of the only child; getChild and getChildLazy both switch on it.
	 */
	public static final int i_char = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_regex_escapeRegexChar;
	public static final String[] occurs_local = new String[PescapeRegexChar.num_local_attrs];
	/**
	 * One slot per child, so a key of 0 is the only valid one.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[PescapeRegexChar.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PescapeRegexChar.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PescapeRegexChar.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PescapeRegexChar.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PescapeRegexChar.num_local_attrs][];
	/**
	 * One entry for the single child, marked -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] {
		-1 // anonymous child
	};
	public static final int[] localInhContextTypeVars = new int[PescapeRegexChar.num_local_attrs];

	/**
	 * Stores the argument as given, whether a thunk or an already forced StringCatter; nothing is
	 * evaluated until getChild_char.
	 */
	public PescapeRegexChar(final Object c_char) {
		super();
		this.child_char = c_char;
	}

	private Object child_char;
	/**
	 * Forces the stored child with Util.demand and writes the result back, so later calls reuse
	 * the StringCatter without evaluating it again.
	 */
	public final StringCatter getChild_char() {
		final StringCatter undecorated = (StringCatter)Util.demand(this.child_char);
		this.child_char = undecorated;
		return undecorated;
	}
	
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_char: return this.getChild_char();
			default: return null;
		}
	}
	
	/**
	 * Returns whatever is stored now: the original lazy value before getChild_char runs, and the
	 * forced StringCatter after it.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_char: return this.child_char;
			default: return null;
		}
	}

	/**
	 * Always null, since the one child has no decoration site.
	 */
	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PescapeRegexChar.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PescapeRegexChar.childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PescapeRegexChar.localTransInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PescapeRegexChar.childTransInheritedAttributes[key];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return PescapeRegexChar.localTransDecSites[key];
	}
	
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return PescapeRegexChar.childTransDecSites[key];
	}
	
	
	@Override
	public Lazy getLocal(final int key) {
		return PescapeRegexChar.localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return PescapeRegexChar.localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PescapeRegexChar.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:regex:escapeRegexChar";
	}
	
	/**
	 * The nested thunks are each evaluated at once with eval(), so the call returns a finished
	 * NDocument and does not defer the match.
	 */
	public static NDocument invoke(final OriginContext originCtx, final Object c_char) {
		try {
			DecoratedNode context;
			// Decorating first gives the match and the fallback a context from which they read the
			// child through childAsIs and childAsIsLazy.
			context = new PescapeRegexChar(c_char).decorate(originCtx);
			return (NDocument)new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
				@Override
				public final NDocument eval() {
					Thunk<StringCatter> matchExpr;
					{
						// The scrutinee thunk is forced once, where the pattern is applied below.
						matchExpr = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
							@Override
							public final StringCatter eval() {
								return (StringCatter)context.childAsIs(i_char);
							}
						});
					}
					return (NDocument)new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
						@Override
						public final NDocument eval() {
							Thunk<NDocument> matchFail;
							{
								// Evaluated only when no case matches, so PescapeString is not
								// reached for the eight special characters.
								matchFail = new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
									@Override
									public final NDocument eval() {
										return (NDocument)new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
											@Override
											public final NDocument eval() {
												new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
													@Override
													public final NDocument eval() {
														return (NDocument)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:regex AbstractSyntax.sv:139:4\n")));
													}
												});
												// The text is itself a thunk, so PescapeString runs
												// on the lazy child only when the text is demanded.
												// For example, "a" becomes a Ptext whose content is
												// PescapeString applied to "a".
												return (NDocument)new Ptext(false, new Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return PescapeString.invoke(originCtx, context.childAsIsLazy(i_char));
													}
												}));
											}
										}).eval();
									}
								});
							}
							return new PatternLazy<StringCatter, NDocument>() {
								@Override
								public final NDocument eval(final DecoratedNode context, final StringCatter scrutineeIter) {
									final StringCatter scrutinee = (StringCatter)scrutineeIter;
									if (scrutinee.equals("(")) {
										// The Java literal "\\(" holds two characters, a backslash
										// and "(", so an input of "(" yields the text \( in the
										// document.
										return new Ptext(false, new StringCatter("\\("));
									} else
									if (scrutinee.equals(")")) {
										return new Ptext(false, new StringCatter("\\)"));
									} else
									if (scrutinee.equals("*")) {
										return new Ptext(false, new StringCatter("\\*"));
									} else
									if (scrutinee.equals("+")) {
										return new Ptext(false, new StringCatter("\\+"));
									} else
									if (scrutinee.equals(".")) {
										return new Ptext(false, new StringCatter("\\."));
									} else
									if (scrutinee.equals("?")) {
										return new Ptext(false, new StringCatter("\\?"));
									} else
									if (scrutinee.equals("[")) {
										return new Ptext(false, new StringCatter("\\["));
									} else
									if (scrutinee.equals("|")) {
										return new Ptext(false, new StringCatter("\\|"));
									} else
									return (NDocument)matchFail.eval();
								}
							}.eval(context, (StringCatter)matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		} catch(Throwable t) {
			// Wraps any Throwable, including errors raised inside the thunks, so the trace names
			// this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:regex:escapeRegexChar", t);
		}
	}
	
	/**
	 * Function value for this operation; Factory.invoke forwards to the static invoke.
	 */
	public static final NodeFactory<NDocument> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NDocument> {
		public Factory() {}
		@Override
		public final NDocument invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only the first element of children is used; an empty array throws
			// ArrayIndexOutOfBoundsException before invoke runs.
			return PescapeRegexChar.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Builds the type of a one-argument function from String to Document.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:langutil:pp:Document"));
		}
		@Override
		public final String toString() {
			return "silver:regex:escapeRegexChar";
		}
	}
	
}
