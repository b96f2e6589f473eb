/*
 * Represents a regex character range with two lazily held Integer children, l and u, and renders
 * it as pretty-printer documents. The local attributes lChar and uChar each turn one bound into a
 * string through charsToString. The synthesized attribute basePP wraps the escaped bounds in
 * brackets, and classPP gives them bare inside just(...) for use within an enclosing class. All
 * attribute definitions live in static tables shared by every instance, and
 * initProductionAttributeDefinitions fills them. The Prodleton builds nodes from reflected ASTs
 * with type and arity checks, while the Factory builds them directly from a children array.
 */
package silver.regex;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Applicative_silver_core_Maybe;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PcharsToString;
import silver.core.Pcons;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PcharRange extends NRegex {
	/**
	 * Child indexes used by getChild and getChildLazy: 0 selects l and 1 selects u.
	 */
	public static final int i_l = 0;
	public static final int i_u = 1;
	/**
	 * Both entries are null, and getChildTypes in the Prodleton hands out this same array.
	 */
	public static final String[] childTypes = {null,null};
	/**
	 * Sizes every local-attribute table below; their entries are keyed by Init indexes such as the
	 * lChar and uChar slots.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_regex_charRange;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegex.num_inh_attrs];
	/**
	 * Every slot starts null; only the basePP and classPP slots are filled by
	 * initProductionAttributeDefinitions, so getSynthesized returns null for any other index.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NRegex.num_syn_attrs];
	/**
	 * The outer length is 2, one entry per child, indexed the same way as i_l and i_u.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either the value passed to the constructor, which may be an unevaluated thunk, or the
	 * Integer that getChild_l cached after demanding it.
	 */
	private Object child_l;
	private Object child_u;
	/**
	 * The children are stored as given without being forced, so building a node never evaluates
	 * its bounds.
	 */
	public PcharRange(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_l, final Object c_u) {
		super(isUniqueInvocation);
		child_l = c_l;
		child_u = c_u;
	}
	public PcharRange(final NOriginInfo origin, final Object c_l, final Object c_u) {
		this(origin, false, c_l, c_u);
	}
	public PcharRange(final boolean isUniqueInvocation, final Object c_l, final Object c_u) {
		this(null, isUniqueInvocation, c_l, c_u);
	}
	public PcharRange(final Object c_l, final Object c_u) {
		this(null, c_l, c_u);
	}
	/**
	 * Demands the child and casts it to Integer, then overwrites the field with the result. Later
	 * calls skip re-evaluation, and getChildLazy(0) then returns the Integer instead of the
	 * original thunk.
	 */
	public final Integer getChild_l() {
		Integer result = (Integer) Util.demand(child_l);
		child_l = result;
		return result;
	}
	public final Integer getChild_u() {
		Integer result = (Integer) Util.demand(child_u);
		child_u = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return getChild_l();
			case 1:
				return getChild_u();
		}
		return null;
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return child_l;
			case 1:
				return child_u;
		}
		return null;
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		}
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	@Override
	public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	@Override
	public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return this; }
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:regex:charRange erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int key) {return localAttributes[key]; }
	@Override
	public Lazy getLocalDecSite(final int key) {return localDecSites[key]; }
	@Override
	public boolean getLocalIsForward(final int key) {return localIsForward[key]; }
	@Override
	public final int getNumberOfLocalAttrs() {return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) {return occurs_local[index]; }
	@Override
	public String getName() {
		return "silver:regex:charRange";
	}
	@Override
	public final TypeRep getType() {
		try{
			if (!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_l()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException se) {
			throw new TraceException("While constructing type of child 'l' of production 'silver:regex:charRange'", se); 
		}
		try{
			if (!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_u()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException se) {
			throw new TraceException("While constructing type of child 'u' of production 'silver:regex:charRange'", se); 
		}
		return new BaseTypeRep("silver:regex:Regex");
	}
	/**
	 * Fills the static tables shared by every PcharRange. It must run before any decorated node
	 * demands lChar, uChar, basePP or classPP, or those lookups find null slots.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds the one-element list cons(l, nil) inside a thunk and passes it to charsToString.
		// Child 0 is passed as-is through childAsIsLazy, so it stays unforced until charsToString
		// demands it.
		localAttributes[Init.silver_regex_lChar__ON__silver_regex_charRange] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PcharsToString.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { //Function Args
					@Override
					public final Object eval() {
						return Pcons.invoke(new OriginContext(context.getNode(),null), context.childAsIsLazy((int)0), ConsCell.nil);
					}}));
			}
		};
		// Mirrors lChar for child u at index 1, producing the string form of the upper bound.
		localAttributes[Init.silver_regex_uChar__ON__silver_regex_charRange] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PcharsToString.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { //Function Args
					@Override
					public final Object eval() {
						return Pcons.invoke(new OriginContext(context.getNode(),null), context.childAsIsLazy((int)1), ConsCell.nil);
					}}));
			}
		};
		// basePP is the standalone form "[" lChar "-" uChar "]". The bounds are escaped with
		// escapeRegexClassChar, the in-class escaping. The Pcat nesting is ( "[" lChar ) ( (
		// "-" uChar ) "]" ).
		synthesizedAttributes[Init.silver_regex_basePP__ON__silver_regex_Regex] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Every piece is wrapped in a Thunk, so no part of the document is built until a
				// consumer demands it. For example, the text "[" and the escaped lChar are only
				// made when the left Pcat is forced.
				return //Combine Expr
						new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() { //Lhs
							@Override
							public final Object eval() {
								return //Combine Expr
										new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() { //Lhs
											@Override
											public final Object eval() {
												return new Ptext(false, new StringCatter("["));
											}
										}), new Thunk(new Thunk.Evaluable<Object>() { //Rhs
											@Override
											public final Object eval() {
												// Escapes the lChar string with
												// escapeRegexClassChar, then turns it into a
												// document through the pp member of the Document
												// Show instance.
												return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(),null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { //Function Args
														@Override
														public final Object eval() {
															return PescapeRegexClassChar.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_regex_lChar__ON__silver_regex_charRange));
														}})}, null); //Application
											}
										}));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() { //Rhs
							@Override
							public final Object eval() {
								return //Combine Expr
										new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() { //Lhs
											@Override
											public final Object eval() {
												return //Combine Expr
														new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() { //Lhs
															@Override
															public final Object eval() {
																return new Ptext(false, new StringCatter("-"));
															}
														}), new Thunk(new Thunk.Evaluable<Object>() { //Rhs
															@Override
															public final Object eval() {
																return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(),null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { //Function Args
																		@Override
																		public final Object eval() {
																			return PescapeRegexClassChar.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_regex_uChar__ON__silver_regex_charRange));
																		}})}, null); //Application
															}
														}));
											}
										}), new Thunk(new Thunk.Evaluable<Object>() { //Rhs
											@Override
											public final Object eval() {
												// The closing bracket is the right-most leaf, so it
												// is only built once the whole right side is
												// demanded.
												return new Ptext(false, new StringCatter("]"));
											}
										}));
							}
						}));
			}
		};
		// classPP is always just(...), never nothing. It omits the brackets so an enclosing class
		// can splice "l-u" in among its other members. The bounds are escaped with
		// escapeRegexClassChar, the in-class escaping, as in basePP.
		synthesizedAttributes[Init.silver_regex_classPP__ON__silver_regex_Regex] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The pure member of the Maybe applicative wraps the range document in just, which
				// is why classPP here can never be nothing.
				return (new Isilver_core_Applicative_silver_core_Maybe().getMember_pure()).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { //Function Args
						@Override
						public final Object eval() {
							return //Combine Expr
									new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() { //Lhs
										@Override
										public final Object eval() {
											// The left operand is the escaped lower bound with no
											// leading bracket. For bounds l and u the result reads
											// esc(lChar) "-" esc(uChar).
											return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(),null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { //Function Args
													@Override
													public final Object eval() {
														return PescapeRegexClassChar.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_regex_lChar__ON__silver_regex_charRange));
													}})}, null); //Application
										}
									}), new Thunk(new Thunk.Evaluable<Object>() { //Rhs
										@Override
										public final Object eval() {
											return //Combine Expr
													new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() { //Lhs
														@Override
														public final Object eval() {
															return new Ptext(false, new StringCatter("-"));
														}
													}), new Thunk(new Thunk.Evaluable<Object>() { //Rhs
														@Override
														public final Object eval() {
															return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(),null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { //Function Args
																	@Override
																	public final Object eval() {
																		return PescapeRegexClassChar.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_regex_uChar__ON__silver_regex_charRange));
																	}})}, null); //Application
														}
													}));
										}
									}));
						}})}, null); //Application
			}
		};
	}
	public static final RTTIManager.Prodleton<PcharRange> prodleton = new Prodleton();
	/**
	 * Runtime type information for this production, used to rebuild a node from a reflected AST or
	 * from a plain children array.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PcharRange> {
		/**
		 * The checks run in a fixed order: the result type must unify with Regex, there must be
		 * exactly 2 child ASTs, and there must be no annotations. Then l and u are reified as
		 * Integer, one after the other, and the first failure stops the process.
		 */
		public PcharRange reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assert is only checked when the JVM runs with assertions enabled.
			assert annotationNames.length == annotationASTs.length;
			TypeRep givenType = new BaseTypeRep("silver:regex:Regex");
			// Unification may bind type variables inside resultType, so a caller asking for a
			// generic type learns that it is Regex.
			if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:charRange AST.");
			if(childASTs.length != 2) throw new SilverError("Production silver:regex:charRange expected 2 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = new String[] {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:regex:charRange expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_l = null;
			try{
				// If this fails, the SilverException is wrapped with the production name, the
				// child name, the total child count 2 and the child index, so the error pinpoints
				// the bad child.
				c_l = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[0]);
			} catch(SilverException se) {
				throw new ChildReifyTraceException("silver:regex:charRange", "l", 2, 0, se);
			}
			Object c_u = null;
			try{
				c_u = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[1]);
			} catch(SilverException se) {
				throw new ChildReifyTraceException("silver:regex:charRange", "u", 2, 1, se);
			}
			return new PcharRange(c_l, c_u);
		}
		/**
		 * Reads children[0] as l and children[1] as u without forcing or checking them. An array
		 * shorter than 2 throws ArrayIndexOutOfBoundsException, and annos is never read.
		 */
		public PcharRange constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_l = children[counter];
			counter++;
			Object c_u = children[counter];
			counter++;
			counter = 0;
			return new PcharRange(c_l, c_u);
		}
		public String getName() {return "silver:regex:charRange"; }
		public RTTIManager.Nonterminalton<NRegex> getNonterminalton() {return NRegex.nonterminalton; }
		/**
		 * The signature string: one Regex built from two Integer children named l and u.
		 */
		public String getTypeUnparse() {return "top::Regex ::= l::Integer u::Integer "; }
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() {return childInheritedAttributes; }
	}
	/**
	 * Returns the shared static Prodleton, so every instance reports the same runtime information.
	 */
	public RTTIManager.Prodleton<PcharRange> getProdleton() { return prodleton; }

	/**
	 * A single shared factory for building charRange nodes from a children array.
	 */
	public static final NodeFactory<NRegex> factory = new Factory();
	public static final class Factory extends NodeFactory<NRegex> {
		@Override
		public final NRegex invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PcharRange(children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// A curried function type of arity 2, applied first to Integer and then to Integer,
			// that yields Regex.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("silver:regex:Regex"));
		}
		public final String toString() { return "silver:regex:charRange"; }
	}
}
