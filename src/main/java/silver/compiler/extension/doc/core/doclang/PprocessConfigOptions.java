/*
 * Folds a list of name/value configuration entries into an accumulated error list and an
 * accumulated settings list, returning both as a pair. invoke decorates a fresh node for each call
 * and pattern-matches on the args list. For a non-empty list it checks the node's err local
 * attribute: a non-empty err is prepended to the errors; otherwise the boundConf local is
 * prepended to the settings. It then recurses on the tail. On the empty list it returns the two
 * accumulators. Children are stored as thunks and forced on demand, and the static attribute
 * tables are shared by every instance.
 */
package silver.compiler.extension.doc.core.doclang;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NPair;
import silver.core.Perror;
import silver.core.Ppair;

public final class PprocessConfigOptions extends FunctionNode {

	/**
	 * Child indices used by getChild, getChildLazy and context.childAsIs/childAsIsLazy; they must
	 * match the constructor's argument order.
	 */
	public static final int i_alreadyErrs = 0;
	public static final int i_args = 1;
	public static final int i_conf = 2;
	/**
	 * Sizes every local-attribute table below; the local err and boundConf slots used in invoke
	 * are indexed through Init constants within this range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Per-child tables indexed by child position (three children), shared statically by all nodes
	 * of this function rather than held per instance.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Holds one -1 per child, so no child takes its inherited context from a type variable.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field starts as the constructor's possibly-lazy argument and is overwritten with
	 * the forced value the first time its getter runs.
	 */
	private Object child_alreadyErrs;
	private Object child_args;
	private Object child_conf;

	public PprocessConfigOptions(final Object alreadyErrs, final Object args, final Object conf) {
		super();
		this.child_alreadyErrs = alreadyErrs;
		this.child_args = args;
		this.child_conf = conf;
		
	}

	/**
	 * Util.demand forces the stored value, and writing it back means later calls skip
	 * re-evaluation; a value that is not a ConsCell fails here with a ClassCastException.
	 */
	public final ConsCell getChild_alreadyErrs() {
		final ConsCell o = (ConsCell) Util.demand(this.child_alreadyErrs);
		this.child_alreadyErrs = o;
		return o;
	}

	public final ConsCell getChild_args() {
		final ConsCell o = (ConsCell) Util.demand(this.child_args);
		this.child_args = o;
		return o;
	}

	public final ConsCell getChild_conf() {
		final ConsCell o = (ConsCell) Util.demand(this.child_conf);
		this.child_conf = o;
		return o;
	}
	

	/**
	 * Forces the requested child; any index outside 0..2 yields null rather than throwing.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case 0: return this.getChild_alreadyErrs();
			case 1: return this.getChild_args();
			case 2: return this.getChild_conf();
			default: return null;
		}
	}

	/**
	 * Returns the stored child without forcing it, so it may still be an unevaluated thunk;
	 * invoke's recursive calls pass children on in this form to keep them lazy.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return this.child_alreadyErrs;
			case 1: return this.child_args;
			case 2: return this.child_conf;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index returns null.
	 */
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 3;
	}

	/**
	 * These accessors index the shared static tables directly, so an out-of-range sort throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy[] getLocalInheritedAttributes(final int sort) {
		return PprocessConfigOptions.localInheritedAttributes[sort];
	}

	public Lazy[] getChildInheritedAttributes(final int sort) {
		return PprocessConfigOptions.childInheritedAttributes[sort];
	}

	public Lazy[][] getLocalTransInheritedAttributes(final int sort) {
		return PprocessConfigOptions.localTransInheritedAttributes[sort];
	}

	public Lazy[][] getChildTransInheritedAttributes(final int sort) {
		return PprocessConfigOptions.childTransInheritedAttributes[sort];
	}

	public Lazy[] getLocalTransDecSites(final int sort) {
		return PprocessConfigOptions.localTransDecSites[sort];
	}

	public Lazy[] getChildTransDecSites(final int sort) {
		return PprocessConfigOptions.childTransDecSites[sort];
	}

	public Lazy getLocal(final int sort) {
		return PprocessConfigOptions.localAttributes[sort];
	}

	public Lazy getLocalDecSite(final int sort) {
		return PprocessConfigOptions.localDecSites[sort];
	}

	public final int getNumberOfLocalAttrs() {
		return PprocessConfigOptions.num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int i) {
		return PprocessConfigOptions.occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:processConfigOptions";
	}

	/**
	 * Each recursive step decorates a new node whose err and boundConf locals come from that
	 * step's inputs. The recursion runs through thunks that are evaluated at once, so Java stack
	 * depth grows with the length of args. Example: alreadyErrs [], conf [], and two entries where
	 * the first has err ["e1"] and the second has no errors and boundConf [s2]. Step one gives
	 * errors ["e1"] and settings [], step two gives settings [s2], and the empty tail returns
	 * (["e1"], [s2]).
	 */
	public static NPair invoke(final OriginContext _origin, final Object alreadyErrs, final Object args, final Object conf) {
		try {
			// Decoration is what makes the local attributes and childAsIs lookups available
			// through context.
			final DecoratedNode context = new PprocessConfigOptions(alreadyErrs, args, conf).decorate(_origin);
			return (NPair)(new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
				public final NPair eval() {
					// The scrutinee is the args child; it is forced only when the pattern
					// evaluation below calls matchExpr.eval().
					final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
						public final ConsCell eval(){
							return ((ConsCell)(context.childAsIs(PprocessConfigOptions.i_args)));
						}
					});
					return (NPair)(new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
						public final NPair eval() {
							final Thunk<NPair> matchFail = new Thunk<NPair>(new Thunk.Evaluable<NPair>()  {
								public final NPair eval() {
									return Util.<NPair>uncheckedCast(Perror.invoke(_origin, new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:doclang DclComment.sv:175:11\n")));
								}
							});
							// Handles the cons case first and the nil case second; the matchFail
							// thunk raises an error through Perror that names the source pattern
							// location.
							return new PatternLazy<ConsCell, NPair>() {
								public final NPair eval(final DecoratedNode context, final ConsCell scrutineeIter) {
									final ConsCell scrutinee = scrutineeIter;
									// In the cons branch the head thunk is built but not bound to
									// any name; only rest, the tail, feeds the recursion.
									if(!scrutineeIter.nil()) {
										new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
											public final NPair eval(){
												return ((NPair)(scrutinee.head()));
											}
										});
										// The tail is wrapped lazily, and each branch's param
										// thunk forces it only when the recursive call demands its
										// args child.
										final Thunk<ConsCell> rest = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											public final ConsCell eval(){
												return ((ConsCell)(scrutinee.tail()));
											}
										});
										return (NPair)(new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
											public final NPair eval() {
												final Thunk<NPair> innerMatchFail = new Thunk<NPair>(new Thunk.Evaluable<NPair>()  {
													public final NPair eval() {
														return matchFail.eval();
													}
												});
												return (NPair)(new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
													public final NPair eval() {
														new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
															public final NPair eval() {
																return innerMatchFail.eval();
															}
														});
														// Tests length(err) != 0 using the Integer Eq and
														// List Length instances; an empty err list selects
														// the settings branch.
														final Thunk<Boolean> matchExpr = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval(){
																final Thunk<ConsCell> param0 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																	public final ConsCell eval(){
																		return rest.eval();
																	}
																});
																return ((Boolean)((new Isilver_core_Eq_Integer()).getMember_neq().invoke(_origin, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
																	public final Object eval(){
																		return ((NodeFactory)Util.<NodeFactory>uncheckedCast(((new Isilver_core_Length_List_a0()).getMember_length()))).invoke(_origin, new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_145_4_err__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions)}, null);
																	}
																}), 0}, null)));
															}
														});
														// An entry either adds errors or adds settings,
														// never both: when err is non-empty, boundConf is
														// not appended.
														if(matchExpr.eval()) {
															return (NPair)(new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																public final NPair eval() {
																	final Thunk<ConsCell> param1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																		public final ConsCell eval(){
																			return rest.eval();
																		}
																	});
																	// New errors are placed before the earlier ones, so
																	// the final list runs from the most recently
																	// processed entry back to the first; conf passes
																	// through unchanged.
																	return PprocessConfigOptions.invoke(_origin, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		public final Object eval(){
																			return ((NodeFactory)Util.<NodeFactory>uncheckedCast(((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append()))).invoke(_origin, new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_145_4_err__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions), context.childAsIsLazy(PprocessConfigOptions.i_alreadyErrs)}, null);
																		}
																	}), param1, context.childAsIsLazy(PprocessConfigOptions.i_conf));
																}
															}).eval());
														}
														else {
															// No errors for this entry, so the error accumulator
															// passes through unchanged and the settings
															// accumulator grows.
															return (NPair)(new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																public final NPair eval() {
																	final Thunk<ConsCell> param2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																		public final ConsCell eval(){
																			return rest.eval();
																		}
																	});
																	// boundConf is appended in front of the existing
																	// conf, so settings likewise end up with later
																	// entries first.
																	return PprocessConfigOptions.invoke(_origin, context.childAsIsLazy(PprocessConfigOptions.i_alreadyErrs), param2, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		public final Object eval(){
																			return ((NodeFactory)Util.<NodeFactory>uncheckedCast(((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append()))).invoke(_origin, new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_160_4_boundConf__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions), context.childAsIsLazy(PprocessConfigOptions.i_conf)}, null);
																		}
																	}));
																}
															}).eval());
														}
													}
												}).eval());
											}
										}).eval());
									}
									// The base case returns the two accumulators as they stand,
									// still lazy; with an empty args list on the first call, the
									// result is just the inputs alreadyErrs and conf.
									if(scrutinee.nil()) {
										return (NPair)(new Ppair(false, context.childAsIsLazy(PprocessConfigOptions.i_alreadyErrs), context.childAsIsLazy(PprocessConfigOptions.i_conf)));
									}
									else return matchFail.eval();
								}
							}.eval(context, ((ConsCell)(matchExpr.eval())));
						}
					}).eval());
				}
			}).eval());
		}
		catch (Throwable t) {
			// Any failure, including Perror from a failed match, is wrapped with this function's
			// name; nested recursive calls each add their own layer, so the trace depth mirrors
			// the recursion depth.
			throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:doclang:processConfigOptions", t);
		}
	}

	/**
	 * Shared factory that lets generic code call this function as a first-class value.
	 */
	public static final NodeFactory<NPair> factory = new Factory();

	public static final class Factory extends NodeFactory<NPair> {

		/**
		 * Maps children positionally onto alreadyErrs, args and conf; the annotations array is
		 * ignored.
		 */
		public final NPair invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
			return PprocessConfigOptions.invoke(origin, children[0], children[1], children[2]);
		}

		@Override
		public final AppTypeRep getType() {
			// Encodes the curried type: a three-argument function from [String], [Pair<String,
			// ConfigValue>] and [DocConfigSetting] to Pair<[String], [DocConfigSetting]>, matching
			// invoke's argument order and result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { }), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:doclang:processConfigOptions";
		}
	}
}
