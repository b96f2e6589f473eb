/*
 * Represents a two-element tuple pattern, made of a first pattern, a comma token and a second
 * pattern, as one node of a tree. Children are stored lazily and are forced and cached by their
 * getters. The attribute tables are static arrays shared by every instance, and
 * initProductionAttributeDefinitions fills the two synthesized slots: one joins both children's
 * unparse strings with ", ", and the other rebuilds the node as an application of silver:core:pair
 * to the two child patterns. The nested Prodleton rebuilds instances from an AST after checking
 * type, arity and annotations, and Factory builds them from positional arrays.
 */
package silver.compiler.extension.tuple;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PpatternList_snoc;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ploc;

/**
 * Production node for the tuple-pattern list "fst , snd"; it never forwards, so all of its
 * behaviour comes from its children and from the static attribute tables below.
 */
public final class PpatternTuple_two extends NTuplePatternList {
	/**
	 * Child positions used by getChild, getChildLazy, the childTypes table and the
	 * decorated-context calls; index 1 is the comma token.
	 */
	public static final int i_fst = 0;
	public static final int i__G_1 = 1;
	public static final int i_snd = 2;
	/**
	 * Indexed by the child positions above; the slot for the comma token is null, while both
	 * pattern children name the Pattern nonterminal.
	 */
	public static final String[] childTypes = {"silver:compiler:extension:patternmatching:Pattern",null,"silver:compiler:extension:patternmatching:Pattern"}; 
	/**
	 * Local-attribute count taken from Init; every per-local array below is sized by it, so all of
	 * them share the same key range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_tuple_patternTuple_two;
	public static final String[] occurs_local = new String [PpatternTuple_two.num_local_attrs];
	/**
	 * These tables are static, so equations stored here are shared by all instances and are looked
	 * up by attribute index.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NTuplePatternList.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NTuplePatternList.num_syn_attrs];
	/**
	 * Outer length 3 matches the number of children; the static block gives inner arrays only to
	 * the two pattern children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[PpatternTuple_two.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PpatternTuple_two.num_local_attrs];
	public static final boolean[] localIsForward = new boolean[PpatternTuple_two.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PpatternTuple_two.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PpatternTuple_two.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PpatternTuple_two.num_local_attrs][];
	/**
	 * Holds one -1 for each of the three children.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[PpatternTuple_two.num_local_attrs];
	static {
		// Only children 0 and 2 (the patterns) get inherited-attribute arrays, sized from
		// NPattern's counts; slot 1 stays null because the comma token takes no inherited
		// attributes.
		PpatternTuple_two.childInheritedAttributes[0] = new Lazy[NPattern.num_inh_attrs];
		PpatternTuple_two.childTransInheritedAttributes[0] = new Lazy[NPattern.num_syn_attrs][];
		PpatternTuple_two.childTransDecSites[0] = new Lazy[NPattern.num_syn_attrs];
		PpatternTuple_two.childInheritedAttributes[2] = new Lazy[NPattern.num_inh_attrs];
		PpatternTuple_two.childTransInheritedAttributes[2] = new Lazy[NPattern.num_syn_attrs][];
		PpatternTuple_two.childTransDecSites[2] = new Lazy[NPattern.num_syn_attrs];
		// The final fields prodleton and factory, declared at the end of the class, are assigned
		// here once the tables above exist.
		prodleton = new Prodleton();
		factory = new Factory();
	}
	/**
	 * Each child may hold an unevaluated thunk until its getter demands it; after that the field
	 * holds the forced value.
	 */
	private Object child_fst;
	private Object child__G_1;
	private Object child_snd;
	/**
	 * Passes only the uniqueness flag and the location annotation to the superclass; the three
	 * children are kept as given, without forcing them.
	 */
	public PpatternTuple_two(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_fst, Object c__G_1, Object c_snd, Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child_fst = c_fst;
		this.child__G_1 = c__G_1;
		this.child_snd = c_snd;
	}
	/**
	 * The three shorter constructors fill in the missing origin and uniqueness flag (null and
	 * false) and end up in the full constructor.
	 */
	public PpatternTuple_two(final NOriginInfo origin, Object c_fst, Object c__G_1, Object c_snd, Object a_silver_core_location) {
		this(origin, false, c_fst, c__G_1, c_snd, a_silver_core_location);
	}
	public PpatternTuple_two(final boolean isUniqueInvocation, Object c_fst, Object c__G_1, Object c_snd, Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_fst, c__G_1, c_snd, a_silver_core_location);
	}
	public PpatternTuple_two(Object c_fst, Object c__G_1, Object c_snd, Object a_silver_core_location) {
		this(null, c_fst, c__G_1, c_snd, a_silver_core_location);
	}
	/**
	 * Forces the stored value and writes the result back into the field, so later calls skip
	 * evaluation; a value that is not an NPattern fails at the cast.
	 */
	public final NPattern getChild_fst() {
		final NPattern result = (NPattern) Util.demand(this.child_fst);
		this.child_fst = result;
		return result;
	}
	/**
	 * Same force-and-cache step as the other getters, but the value is cast to the comma terminal
	 * type.
	 */
	public final TComma_t getChild__G_1() {
		final TComma_t result = (TComma_t) Util.demand(this.child__G_1);
		this.child__G_1 = result;
		return result;
	}
	public final NPattern getChild_snd() {
		final NPattern result = (NPattern) Util.demand(this.child_snd);
		this.child_snd = result;
		return result;
	}
	/**
	 * Forces the child at the given position; any index other than 0, 1 or 2 gives null instead of
	 * throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0:
				return this.getChild_fst();
			case 1:
				return this.getChild__G_1();
			case 2:
				return this.getChild_snd();
			default:
				return null;
		}
	}
	/**
	 * Returns the raw field without forcing it, so the caller may receive either a thunk or an
	 * already forced value, depending on earlier getter calls.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
				return this.child_fst;
			case 1:
				return this.child__G_1;
			case 2:
				return this.child_snd;
			default:
				return null;
		}
	}
	/**
	 * Has no cases, so every index, including 0 to 2, gives null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default:
				return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 3;
	}
	
	/**
	 * Plain lookup in the shared table; the slot stays null until
	 * initProductionAttributeDefinitions has filled it, and an out-of-range index throws.
	 */
	public Lazy getSynthesized(final int index) {
		return PpatternTuple_two.synthesizedAttributes[index];
	}
	
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PpatternTuple_two.localInheritedAttributes[key];
	}
	
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PpatternTuple_two.childInheritedAttributes[key];
	}
	
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PpatternTuple_two.localTransInheritedAttributes[key];
	}
	
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PpatternTuple_two.childTransInheritedAttributes[key];
	}
	
	public Lazy[] getLocalTransDecSites(final int key) {
		return PpatternTuple_two.localTransDecSites[key];
	}
	
	public Lazy[] getChildTransDecSites(final int key) {
		return PpatternTuple_two.childTransDecSites[key];
	}
	
	/**
	 * Rebuilds an undecorated copy: both pattern children come from the decorated context in
	 * undecorated form, while the comma token field is reused as it is because tokens carry no
	 * decoration.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new PpatternTuple_two(context.childUndecoratedLazy(i_fst), this.child__G_1, context.childUndecoratedLazy(i_snd), this.anno_silver_core_location);
	}
	
	/**
	 * Returns false, so callers must not call evalForward, which only throws.
	 */
	public boolean hasForward() {
		return false;
	}
	
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:tuple:patternTuple_two erroneously claimed to forward");
	}
	
	public Lazy getForwardInheritedAttributes(final int index) {
		return PpatternTuple_two.forwardInheritedAttributes[index];
	}
	
	public Lazy getLocal(final int key) {
		return PpatternTuple_two.localAttributes[key];
	}
	
	public Lazy getLocalDecSite(final int key) {
		return PpatternTuple_two.localDecSites[key];
	}
	
	public boolean getLocalIsForward(final int key) {
		return PpatternTuple_two.localIsForward[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return PpatternTuple_two.num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return PpatternTuple_two.occurs_local[index];
	}
	
	public String getName() {
		return "silver:compiler:extension:tuple:patternTuple_two";
	}
	
	/**
	 * Forces each child in turn and unifies its runtime type with the expected base type; a
	 * failure in any step is wrapped in a TraceException that names the failing child, so the
	 * first bad child stops the check.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), Reflection.getType(this.getChild_fst()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'fst' of production 'silver:compiler:extension:tuple:patternTuple_two'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:tuple:patternTuple_two'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), Reflection.getType(this.getChild_snd()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'snd' of production 'silver:compiler:extension:tuple:patternTuple_two'", e);
		}
		// The production's own result type is fixed and does not depend on its children once they
		// pass.
		return new BaseTypeRep("silver:compiler:extension:tuple:TuplePatternList");
	}
	
	/**
	 * Must run before either synthesized attribute is demanded on any instance; until then
	 * getSynthesized returns null for these two slots.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse equation: append(fst.unparse, append(", ", snd.unparse)). For instance, children
		// that unparse as "x" and "y" give "x, y"; the inner append sits in a Thunk, so snd is
		// unparsed only when the outer append needs it.
		PpatternTuple_two.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_TuplePatternList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_fst, silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern), new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(", "), context.childDecoratedSynthesizedLazy(i_snd, silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern) }, null);
					}
				}) }, null);
			}
		};
		// asTuplePattern equation: builds the pattern silver:core:pair(fst, snd) as a
		// prodAppPattern whose qualified name is the three-part chain silver : core : pair,
		// followed by parentheses around a two-element pattern list.
		PpatternTuple_two.synthesizedAttributes[Init.silver_compiler_extension_tuple_asTuplePattern__ON__silver_compiler_extension_tuple_TuplePatternList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Every sub-node is wrapped in a Thunk, so the rebuilt tree is built only as far
				// as later code inspects it.
				return new PprodAppPattern(false, new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The qualified name nests to the right: a cons of "silver", then a cons
						// of "core", then a plain id for "pair".
						return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										// Each token and name node carries a fixed literal
										// location value; these values are the same for every
										// instance, whatever the tuple's own location is.
										return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("PatternMatching.sv"), 26, 40, 26, 46, 746, 752));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new Ploc(false, new StringCatter("PatternMatching.sv"), 26, 40, 26, 46, 746, 752);
									}
								}));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("PatternMatching.sv"), 26, 46, 26, 47, 752, 753));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("PatternMatching.sv"), 26, 47, 26, 51, 753, 757));
											}
										}), new Thunk(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new Ploc(false, new StringCatter("PatternMatching.sv"), 26, 47, 26, 51, 753, 757);
											}
										}));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("PatternMatching.sv"), 26, 51, 26, 52, 757, 758));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new TIdLower_t(new StringCatter("pair"), new Ploc(false, new StringCatter("PatternMatching.sv"), 26, 52, 26, 56, 758, 762));
													}
												}), new Thunk(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new Ploc(false, new StringCatter("PatternMatching.sv"), 26, 52, 26, 56, 758, 762);
													}
												}));
											}
										}), new Thunk(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new Ploc(false, new StringCatter("PatternMatching.sv"), 26, 52, 26, 56, 758, 762);
											}
										}));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new Ploc(false, new StringCatter("PatternMatching.sv"), 26, 47, 26, 56, 753, 762);
									}
								}));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Ploc(false, new StringCatter("PatternMatching.sv"), 26, 40, 26, 56, 746, 762);
							}
						}));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("PatternMatching.sv"), 26, 56, 26, 57, 762, 763));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The argument list is built as snoc(one(fst), ',', snd), giving the two
						// arguments in their original order.
						return new PpatternList_snoc(false, new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The first child is taken decorated from the context and turned
								// back into its undecorated form, so the new pattern holds the
								// same subtree without its decoration.
								return new PpatternList_one(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_fst)), new Thunk(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new Ploc(false, new StringCatter("PatternMatching.sv"), 26, 57, 26, 70, 763, 776);
									}
								}));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new TComma_t(new StringCatter(","), new Ploc(false, new StringCatter("PatternMatching.sv"), 26, 70, 26, 71, 776, 777));
							}
						}), Thunk.transformUndecorate(context.childDecoratedLazy(i_snd)), new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Ploc(false, new StringCatter("PatternMatching.sv"), 26, 57, 26, 85, 763, 791);
							}
						}));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("PatternMatching.sv"), 26, 85, 26, 86, 791, 792));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Ploc(false, new StringCatter("PatternMatching.sv"), 26, 40, 26, 86, 746, 792);
					}
				})); 
			}
		};
	}
	
	/**
	 * Runtime type record for this production, used to rebuild instances from AST values and to
	 * report the production's name, shape and tables.
	 */
	public final static class Prodleton extends RTTIManager.Prodleton<PpatternTuple_two> {
		public Prodleton() {}
		
		/**
		 * Checks the requested type, the child count and the annotation names before reifying
		 * anything, then reifies the children in order 0, 1, 2 and the location annotation last.
		 */
		public PpatternTuple_two reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled; the name check below relies on both
			// arrays lining up.
			assert (annotationNames.length == annotationASTs.length);
			final int ia_silver_core_location = 0;
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:tuple:TuplePatternList");
			// Unification lets a caller request TuplePatternList or a type that unifies with it;
			// anything else stops with an error naming both types.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:tuple:patternTuple_two AST.");
			}
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:tuple:patternTuple_two expected 3 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			// Arrays.equals compares in order and by length, so exactly the single name
			// silver:core:location is accepted; missing or extra annotations are rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:tuple:patternTuple_two expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_fst = null;
			Object c__G_1;
			try {
				// Each child is reified against its declared type; a failure is rethrown with the
				// child's name, the total child count 3 and its index, so the error points at the
				// exact position.
				c_fst = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), childASTs[0]);
				c__G_1 = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:patternTuple_two", 
					"fst", 3, 0, e);
			}
			Object c_snd;
			try {
				c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
				c_snd = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:patternTuple_two", 
					"_G_1", 3, 1, e);
			}
			Object a_silver_core_location;
			try {
				c_snd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), childASTs[2]);
				a_silver_core_location = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:patternTuple_two", 
					"snd", 3, 2, e);
			}
			try {
				// Index 0 is valid here because the name check above requires exactly one
				// annotation.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {	
				throw new AnnotationReifyTraceException("silver:compiler:extension:tuple:patternTuple_two", "silver:core:location", e);
			}
			return new PpatternTuple_two(c_fst, c__G_1, c_snd, a_silver_core_location);
		}
		/**
		 * Takes children by position (fst, comma, snd) and the location from annos[0]; the counter
		 * restarts at 0 for the annotation array. No lengths are checked, so shorter arrays throw
		 * an index exception.
		 */
		public PpatternTuple_two constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			Object c_fst = children[counter];
			counter++;
			Object c__G_1 = children[counter];
			counter++;
			Object c_snd = children[counter];
			counter++;
			counter = 0;
			Object a_silver_core_location = annos[counter];
			counter++;
			return new PpatternTuple_two(c_fst, c__G_1, c_snd, a_silver_core_location);
		}
		public String getName() {
			return "silver:compiler:extension:tuple:patternTuple_two";
		}
		public RTTIManager.Nonterminalton<NTuplePatternList> getNonterminalton() {
			return NTuplePatternList.nonterminalton;
		}
		public String getTypeUnparse() {
			// Readable signature of the production, with the comma written as the literal token
			// between the two patterns.
			return "top::TuplePatternList ::= fst::Pattern ',' snd::Pattern ";
		}
		public int getChildCount() {
			return 3;
		}
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return PpatternTuple_two.occurs_inh;
		}
		public String[] getChildTypes() {
			return PpatternTuple_two.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PpatternTuple_two.childInheritedAttributes;
		}
	}
	
	public RTTIManager.Prodleton<PpatternTuple_two> getProdleton() {
		return PpatternTuple_two.prodleton;
	}
	/**
	 * Builds instances from positional arrays in the order fst, comma, snd, and takes the location
	 * from annotations[0].
	 */
	public final static class Factory extends NodeFactory<NTuplePatternList> {
		public Factory() {}
		
		public final NTuplePatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PpatternTuple_two(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type built inside out: a three-argument function type with one named
			// "location" argument, applied in turn to Pattern, Comma_t, Pattern, Location and
			// finally the TuplePatternList result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:tuple:TuplePatternList"));
		}
		public final String toString() {
			return "silver:compiler:extension:tuple:patternTuple_two";
		}
	}
	/**
	 * Both fields are assigned in the static block above, so they are set as soon as the class is
	 * initialised.
	 */
	public static final RTTIManager.Prodleton<PpatternTuple_two> prodleton;
	public static final NodeFactory<NTuplePatternList> factory;
}
