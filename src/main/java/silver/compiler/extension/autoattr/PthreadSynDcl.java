/*
 * Defines a statement form that threads a synthesized attribute through a list of names, written
 * `thread inh, syn on a, b, c;`, with an optional collection flavour chosen by a boolean child. It
 * keeps four children (the flag, two attribute names and the name list) plus a location
 * annotation. It has no semantics of its own beyond unparsing: evalForward rewrites it into
 * ordinary attribute-definition statements joined with productionStmtAppend. Two locals feed that
 * rewrite: the left-hand side name read from the enclosing signature, and a partially applied
 * definition constructor picked by the flag. Prodleton and Factory build instances from ASTs, from
 * raw arrays, or from positional arguments; each ends in the five-argument constructor.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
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

import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PerrorProductionStmt;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.modification.collection.PattrContainsBase;
import silver.compiler.modification.collection.TBaseContains_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pfoldr;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pimplode;
import silver.core.Ptail;
import silver.core.PzipWith;

/**
 * Node for the threadSynDcl production; children are held as thunks or values until a getter
 * forces them.
 */
public final class PthreadSynDcl extends NProductionStmt {

	/**
	 * Child slot numbers; getChild, getChildLazy and the context.childAsIs calls in the attribute
	 * equations all address children through these indices.
	 */
	public static final int i_isCol = 0;
	public static final int i_inh = 1;
	public static final int i_syn = 2;
	public static final int i_children = 3;

	/**
	 * One null entry per child; none of the four children is a decorable nonterminal type, so
	 * there is no nonterminal name to record.
	 */
	public static final String[] childTypes = {
		null,
		null,
		null,
		null		};

	/**
	 * Per-production attribute tables shared by all instances; initProductionAttributeDefinitions
	 * fills the slots this production defines, and unfilled slots stay null.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_threadSynDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the ProductionStmt nonterminal's attribute counts, so the indices from the core
	 * Init class are valid here.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
	/**
	 * Outer dimension 4 matches the child count; the inner arrays are left null because no child
	 * gets inherited equations.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * -1 for every child means no child's inherited context depends on a type variable.
	 */
	public static final int[] childInhContextTypeVars = { -1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field holds either the unevaluated child or, after its getter has run once, the forced
	 * value.
	 */
	private Object child_isCol;
	private Object child_inh;
	private Object child_syn;
	private Object child_children;

	/**
	 * Main constructor; the origin argument is accepted but never stored, and the location
	 * annotation goes to the superclass.
	 */
	public PthreadSynDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_isCol, final Object c_inh, final Object c_syn, final Object c_children, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child_isCol = c_isCol;
		this.child_inh = c_inh;
		this.child_syn = c_syn;
		this.child_children = c_children;
	}

	/**
	 * Convenience overloads all funnel into the main constructor, defaulting isUniqueInvocation to
	 * false and origin to null as needed.
	 */
	public PthreadSynDcl(final NOriginInfo origin, final Object c_isCol, final Object c_inh, final Object c_syn, final Object c_children, final Object a_silver_core_location) {
		this(origin, false, c_isCol, c_inh, c_syn, c_children, a_silver_core_location);
	}

	public PthreadSynDcl(final boolean isUniqueInvocation, final Object c_isCol, final Object c_inh, final Object c_syn, final Object c_children, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_isCol, c_inh, c_syn, c_children, a_silver_core_location);
	}

	public PthreadSynDcl(final Object c_isCol, final Object c_inh, final Object c_syn, final Object c_children, final Object a_silver_core_location) {
		this(null, c_isCol, c_inh, c_syn, c_children, a_silver_core_location);
	}

	/**
	 * Forces the child and writes the result back into the field, so later calls skip
	 * Util.demand's evaluation and return the cached Boolean.
	 */
	public final Boolean getChild_isCol() {
		final Boolean result = (Boolean)Util.demand(child_isCol);
		this.child_isCol = result;
		return result;

	}

	public final StringCatter getChild_inh() {
		final StringCatter result = (StringCatter)Util.demand(child_inh);
		this.child_inh = result;
		return result;

	}

	public final StringCatter getChild_syn() {
		final StringCatter result = (StringCatter)Util.demand(child_syn);
		this.child_syn = result;
		return result;

	}

	public final ConsCell getChild_children() {
		final ConsCell result = (ConsCell)Util.demand(child_children);
		this.child_children = result;
		return result;

	}


	/**
	 * Forcing accessor by slot number; an index outside 0..3 yields null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_isCol();
			case 1: return getChild_inh();
			case 2: return getChild_syn();
			case 3: return getChild_children();
			default: return null;
		}
	}

	/**
	 * Returns the stored object without forcing it, so callers may receive an unevaluated thunk or
	 * an already forced value.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_isCol;
			case 1: return this.child_inh;
			case 2: return this.child_syn;
			case 3: return this.child_children;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}


	public final int getNumberOfChildren() {
		return 4;
	}


	/**
	 * Looks up the shared equation table; the returned Lazy is evaluated later against a
	 * DecoratedNode of this node.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	/**
	 * Undecorating yields the node itself, since it stores no decoration-specific state.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	/**
	 * Signals that attributes without an equation here are answered by the tree built in
	 * evalForward.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}

	/**
	 * Builds the forward as foldr(append, empty, zipWith(f, tail(children), children)). zipWith
	 * pairs each name with the one before it; for children [a, b, top] the pairs are (b, a) and
	 * (top, b). Pairs whose first name is the left-hand side become definitions and the rest
	 * become empty statements; with lhsName "top" the result defines top.syn from b.syn.
	 */
	public Node evalForward(final DecoratedNode context) {
		return (Node)Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				// The fold's combining step: productionStmtAppend with only its location named,
				// leaving the two statement children to be supplied by foldr.
				return PproductionStmtAppend.factory.invokeNamedPartial(null, new int[] {0}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				})});
			}
		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				// Fold seed: an error statement carrying an empty error list, placed after the
				// last generated statement.
				return new PerrorProductionStmt(false, ConsCell.nil, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				// Lambda passed to zipWith; zipArgs[0] is the later name in the pair and
				// zipArgs[1] the earlier one.
				return PzipWith.invoke(new OriginContext(context.getNode(), null), new NodeFactory<NProductionStmt>() {
					public final NProductionStmt invoke(final OriginContext originCtx, final Object[] zipArgs, final Object[] namedArgs) {
						// Decorates the later name to read its `name` attribute and compares it
						// with the lhsName local. On a match it calls the attrDefProd local with
						// the three remaining positional arguments (definition target, attribute,
						// expression); otherwise it returns an empty error statement.
						return (((Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((Decorable)Util.demandIndex(zipArgs, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
							}
						}), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Threaded_sv_220_2_lhsName__ON__silver_compiler_extension_autoattr_threadSynDcl)}, null)).booleanValue()) ? (NProductionStmt)((NodeFactory)context.localAsIs(Init.silver_compiler_extension_autoattr_Threaded_sv_221_2_attrDefProd__ON__silver_compiler_extension_autoattr_threadSynDcl)).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// Definition target: the later name used as a concrete left-hand
								// side, located at the location of the term this node was
								// decorated from.
								return new PconcreteDefLHS(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return Util.demandIndex(zipArgs, 0);
											}
										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
											}
										}));
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
									}
								}));
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// Attribute being defined is always the syn child.
								return new PqNameAttrOccur(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return PqName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
											}
										}), context.childAsIsLazy(i_syn));
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
									}
								}));
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// Right-hand side is an access expression `earlier.attr`; the dot
								// token uses bogusLoc since it has no real source position.
								return new Paccess(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new PbaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return Util.demandIndex(zipArgs, 1);
													}
												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
													}
												}));
											}
										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
											}
										}));
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new TDot_t(new StringCatter("."), PbogusLoc.invoke(originCtx));
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										// Attribute read from the earlier name is chosen by the
										// test at the next comparison.
										return new PqNameAttrOccur(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return PqName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
													}
												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														// Reads inh when the earlier name is itself the
														// left-hand side, else syn. Example: in the pair
														// (top, top) the right-hand side reads top.inh.
														return ((Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return ((Decorable)Util.demandIndex(zipArgs, 1)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
															}
														}), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Threaded_sv_220_2_lhsName__ON__silver_compiler_extension_autoattr_threadSynDcl)}, null)).booleanValue() ? context.childAsIs(i_inh) : (StringCatter)context.childAsIs(i_syn);
													}
												}));
											}
										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
											}
										}));
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
									}
								}));
							}
						})}, null) : new PerrorProductionStmt(false, ConsCell.nil, new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
							}
						}));
					}
					// Reported type Name ::= Name -> ProductionStmt; the string is only a label
					// for the lambda when printed.
					public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));}
					public final String toString() { return "lambda at silver:compiler:extension:autoattr:Threaded.sv:230:8"; }
				}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// First list for zipWith is the children minus their head, so for n names
						// zipWith yields n-1 pairs and the full list's last element is never used
						// as the earlier name.
						return Ptail.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_children));
					}
				}), context.childAsIsLazy(i_children));
			}
		})));
	}


	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}


	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}


	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}


	public String getName() {
		return "silver:compiler:extension:autoattr:threadSynDcl";
	}


	/**
	 * Each block unifies a declared child type with the runtime type of the forced child and wraps
	 * any failure in a TraceException naming that child; on success the result is always
	 * ProductionStmt.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("Boolean"),  Reflection.getType(getChild_isCol()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException s) {
			throw new TraceException("While constructing type of child 'isCol' of production 'silver:compiler:extension:autoattr:threadSynDcl'", s);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep("String"),  Reflection.getType(getChild_inh()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException s) {
			throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:threadSynDcl'", s);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep("String"),  Reflection.getType(getChild_syn()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException s) {
			throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:threadSynDcl'", s);
		}

		// Children must be a list of Name; a list of any other element type fails unification
		// here.
		try {
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Name")),  Reflection.getType(getChild_children()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException s) {
			throw new TraceException("While constructing type of child 'children' of production 'silver:compiler:extension:autoattr:threadSynDcl'", s);
		}

		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}


	/**
	 * Installs the equations this production supplies into the shared tables: unparse, plus the
	 * two locals that evalForward reads through context.localAsIs.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse concatenates the children into source form. Example: inh "i", syn "s", children
		// [a, b] gives "thread i, s on a, b;".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("thread "), new StringCatter((StringCatter)context.childAsIs(i_inh), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter)context.childAsIs(i_syn), new StringCatter(new StringCatter(" on "), new StringCatter(Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(", "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Maps each child Name to its own unparse by decorating it with this node
						// as parent; implode then joins those strings with ", ".
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<StringCatter>() {
							public final StringCatter invoke(final OriginContext originCtx, final Object[] mapArgs, final Object[] namedArgs) {
								return (StringCatter)((Decorable)Util.demandIndex(mapArgs, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name);
							}
							public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("String"));}
							public final String toString() { return "lambda at silver:compiler:extension:autoattr:Threaded.sv:218:63"; }
						}, context.childAsIsLazy(i_children)}, null);
					}
				})), new StringCatter(";")))))));
			}
		};

		// lhsName: the element name of the output in the signature of the frame inherited by this
		// statement, found by decorating frame, then signature, then outputElement in turn.
		localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_220_2_lhsName__ON__silver_compiler_extension_autoattr_threadSynDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((Decorable)((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
			}
		};

		localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_221_2_attrDefProd__ON__silver_compiler_extension_autoattr_threadSynDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// attrDefProd: when isCol is true, attrContainsBase with tokens '.', ':=' and ';'
				// filled at positions 1, 3 and 5; otherwise attributeDef with '.', '=' and ';' in
				// those positions. Either way location is bound by name, leaving a three-argument
				// function for positions 0, 2 and 4 that evalForward supplies.
				return (((Boolean)context.childAsIs(i_isCol)).booleanValue()) ? PattrContainsBase.factory.invokePartial(new int[] {1, 3, 5}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new TDot_t(new StringCatter("."), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new TBaseContains_t(new StringCatter(":="), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
					}
				})}).invokeNamedPartial(null, new int[] {0}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				})}) : PattributeDef.factory.invokePartial(new int[] {1, 3, 5}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
					// Non-collection branch mirrors the collection one except that the assignment
					// token is '=' rather than ':='.
					public final Object eval() {
						return new TDot_t(new StringCatter("."), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new TEqual_t(new StringCatter("="), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
					}
				})}).invokeNamedPartial(null, new int[] {0}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				})});
			}
		};

	}


	/**
	 * Single shared runtime-type-information object for this production, returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PthreadSynDcl> prodleton = new Prodleton();

	/**
	 * Runtime description of the production used for reflection: reification from ASTs, direct
	 * construction and signature queries.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PthreadSynDcl> {


		/**
		 * Rebuilds a node from a generic AST, rejecting a mismatched result type, a wrong child
		 * count or wrong annotations before reifying each child in order. Each failure is wrapped
		 * in an exception that names the offending child or annotation.
		 */
		public PthreadSynDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);

			int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			// Unification may bind type variables in resultType, so a ProductionStmt or an open
			// type passes and any other fixed type throws.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:threadSynDcl AST.");
			}

			// Wrong arity is rejected before any child is touched, so childASTs[0..3] below are in
			// bounds.
			if (childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:extension:autoattr:threadSynDcl expected 4 child(ren), but got " + childASTs.length + ".");
			}

			// Arrays.equals needs exactly one annotation, named silver:core:location; a missing,
			// extra or renamed annotation throws.
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:autoattr:threadSynDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			final Object c_isCol;
			Object c_inh;
			final Object c_syn;
			final Object c_children;

			// Each child is reified against its declared type; the integer arguments give the
			// child count and the failing position for the trace message.
			try {
				c_isCol = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[0]);
			} catch (final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadSynDcl", "isCol", 4, 0, s);
			}
			try {
				c_inh = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch (final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadSynDcl", "inh", 4, 1, s);
			}
			try {
				c_syn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
			} catch (final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadSynDcl", "syn", 4, 2, s);
			}
			try {
				c_children = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Name")), childASTs[3]);
			} catch (final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadSynDcl", "children", 4, 3, s);
			}

			final Object a_silver_core_location;

			// Index 0 is valid because the name check above fixed the annotation array to length
			// one.
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final SilverException s) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:threadSynDcl", "silver:core:location", s);
			}

			// The origin overload is not used, so the node gets a null origin and
			// isUniqueInvocation false.
			return new PthreadSynDcl(c_isCol, c_inh, c_syn, c_children, a_silver_core_location);
		}
		/**
		 * Builds a node from already evaluated or lazy arguments with no type or length checks;
		 * children needs at least 4 entries and annos at least 1.
		 */
		public PthreadSynDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;

			final Object c_isCol = children[counter];
			counter++;

			final Object c_inh = children[counter];
			counter++;

			final Object c_syn = children[counter];
			counter++;

			final Object c_children = children[counter];
			counter++;
			// Counter is reset because annotations are read from their own array starting at index
			// 0.
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;

			return new PthreadSynDcl(c_isCol, c_inh, c_syn, c_children, a_silver_core_location);
		}
		public String getName() {
			return "silver:compiler:extension:autoattr:threadSynDcl";
		}
		/**
		 * Ties this production to the ProductionStmt nonterminal for reflection.
		 */
		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
			return NProductionStmt.nonterminalton;
		}
		/**
		 * Human-readable signature, matching the four children checked in getType.
		 */
		public String getTypeUnparse() {
			return "top::ProductionStmt ::= isCol::Boolean inh::String syn::String children::[Name] ";
		}
		public int getChildCount() {
			return 4;
		}
		public int getAnnoCount() {
			return 1;
		}
		/**
		 * Returns occurs_inh as inherited from the superclass; this class declares no such field
		 * of its own.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PthreadSynDcl> getProdleton() {
		return prodleton;
	}

	/**
	 * Function value for the production, usable in partial application like the factories used in
	 * evalForward.
	 */
	public static final NodeFactory<NProductionStmt> factory = new Factory();

	public static final class Factory extends NodeFactory<NProductionStmt> {


		/**
		 * Positional construction: children[0..3] map to isCol, inh, syn and children,
		 * annotations[0] to location; origin context is not passed on.
		 */
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PthreadSynDcl(children[0], children[1], children[2], children[3], annotations[0]);
		}

		public final AppTypeRep getType() {
			// Curried type Boolean, String, String, [Name] with the named location argument,
			// giving ProductionStmt; the 4 counts positional arguments only.
			return (AppTypeRep)(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4 , new String[] {"location"}), new BaseTypeRep("Boolean")), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Name"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")));
		}

		public final String toString() { return "silver:compiler:extension:autoattr:threadSynDcl"; }

	}

}
