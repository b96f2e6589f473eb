/*
 * Escapes one string for use inside a bracketed regex character class and returns a pretty-print
 * Document. invoke decorates a node that holds the argument, then matches the child string exactly
 * against two values, "-" and "]", each of which gets a backslash in front. Any other string goes
 * to matchFail, which wraps PescapeString of the child in a Ptext. Failures are rethrown as a
 * TraceException that names this function.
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

public final class PescapeRegexClassChar extends FunctionNode {
	/**
	 * Index of the only child, used by both child accessors.
	 */
	public static final int i_char = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_regex_escapeRegexClassChar;
	public static final String[] occurs_local = new String[PescapeRegexClassChar.num_local_attrs];
	/**
	 * One slot per child, so 0 is the only valid key into these child tables.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[PescapeRegexClassChar.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PescapeRegexClassChar.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PescapeRegexClassChar.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PescapeRegexClassChar.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PescapeRegexClassChar.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {
		-1 // anonymous child
	};
	public static final int[] localInhContextTypeVars = new int[PescapeRegexClassChar.num_local_attrs];

	/**
	 * Keeps the argument unevaluated until getChild_char or a match forces it.
	 */
	public PescapeRegexClassChar(final Object c_char) {
		super();
		this.child_char = c_char;
	}

	private Object child_char;
	/**
	 * Demands the stored value and caches the forced StringCatter in child_char, so the thunk runs
	 * at most once through this path.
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
	 * The returned object is the original lazy value until getChild_char has cached the forced
	 * string in its place.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_char: return this.child_char;
			default: return null;
		}
	}

	/**
	 * Always null; the single child has no decoration site.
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
		return PescapeRegexClassChar.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PescapeRegexClassChar.childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PescapeRegexClassChar.localTransInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PescapeRegexClassChar.childTransInheritedAttributes[key];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return PescapeRegexClassChar.localTransDecSites[key];
	}
	
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return PescapeRegexClassChar.childTransDecSites[key];
	}
	
	
	@Override
	public Lazy getLocal(final int key) {
		return PescapeRegexClassChar.localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return PescapeRegexClassChar.localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PescapeRegexClassChar.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:regex:escapeRegexClassChar";
	}
	
	/**
	 * Works like the general escape function, but only "-" and "]" are special here, so characters
	 * such as "(" or "*" reach the PescapeString fallback.
	 */
	public static NDocument invoke(final OriginContext originCtx, final Object c_char) {
		try {
			DecoratedNode context;
			// Decoration gives the match and the fallback a context through which they reach the
			// child.
			context = new PescapeRegexClassChar(c_char).decorate(originCtx);
			return (NDocument)new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
				@Override
				public final NDocument eval() {
					Thunk<StringCatter> matchExpr;
					{
						// Thunk over the raw child string; it is forced once where the pattern is
						// applied.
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
								// Runs only when neither case matches; for "a" it yields a Ptext
								// over PescapeString applied to "a".
								matchFail = new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
									@Override
									public final NDocument eval() {
										return (NDocument)new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
											@Override
											public final NDocument eval() {
												new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
													@Override
													public final NDocument eval() {
														return (NDocument)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:regex AbstractSyntax.sv:156:4\n")));
													}
												});
												// PescapeString receives the lazy child, and the
												// call is deferred until the text content is
												// demanded.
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
									if (scrutinee.equals("-")) {
										// For the input "-", the two-character Java literal gives
										// the text \- in the document.
										return new Ptext(false, new StringCatter("\\-"));
									} else
									if (scrutinee.equals("]")) {
										return new Ptext(false, new StringCatter("\\]"));
									} else
									return (NDocument)matchFail.eval();
								}
							}.eval(context, (StringCatter)matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		} catch(Throwable t) {
			// Any Throwable from decoration, matching or the fallback is wrapped with the function
			// name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:regex:escapeRegexClassChar", t);
		}
	}
	
	public static final NodeFactory<NDocument> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NDocument> {
		public Factory() {}
		@Override
		public final NDocument invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Passes children[0] as the character; other elements and the named arguments are not
			// read.
			return PescapeRegexClassChar.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Type of a one-argument function from String to Document, the same shape the other
			// escape function reports.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:langutil:pp:Document"));
		}
		@Override
		public final String toString() {
			return "silver:regex:escapeRegexClassChar";
		}
	}
	
}
