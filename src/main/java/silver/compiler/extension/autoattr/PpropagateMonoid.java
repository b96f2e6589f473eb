/*
 * Defines the `propagate` statement for a monoid-style attribute named by a decorated QName child.
 * The statement does no work of its own: `evalForward` rewrites it into a collection
 * base-contribution statement, `<output>.attr := res;`. `res` comes from three chained locals.
 * `attrFullName` resolves the attribute's full name. `inputsWithAttr` keeps the production's input
 * signature elements that have a decorable type on which that attribute occurs. `res` joins those
 * inputs' attribute accesses with the attribute's append operation, or falls back to its empty
 * value. The static arrays hold the per-production attribute equations filled in by
 * `initProductionAttributeDefinitions`, and `Prodleton` and `Factory` rebuild the node from an AST
 * or from argument arrays.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.definition.env.PisDecorable;
import silver.compiler.modification.collection.PattrContainsBase;
import silver.compiler.modification.collection.TBaseContains_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pfilter;
import silver.core.Pfoldr1;
import silver.core.Pnull;

/**
 * Production node with exactly one child, the decorated QName naming the attribute, and one
 * annotation, its source location.
 */
public final class PpropagateMonoid extends silver.compiler.definition.core.NProductionStmt {

	/**
	 * Index of the `attr` child, used by `getChild`, `getChildLazy` and every
	 * `childDecorated(i_attr)` lookup below.
	 */
	public static final int i_attr = 0;

	/**
	 * One entry per child; the single entry is left null.
	 */
	public static final String[] childTypes = {null};
	/**
	 * The local slot count comes from the module's `Init` counter, so every local-indexed array
	 * below is sized to match the three locals defined in `initProductionAttributeDefinitions`.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateMonoid;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Shared by all instances: equations are registered once per production, not per node, and are
	 * indexed by attribute number.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer length of 1 matches the single child; the inner arrays are allocated in the static
	 * block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * A value of -1 is stored for the only child.
	 */
	public static final int[] childInhContextTypeVars = { -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// initialization of attribute and reference arrays
	static {
		// The child is a QName, so its inherited-equation array is sized by QName's inherited
		// attribute count rather than this production's.
		childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NQName.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NQName.num_syn_attrs];
	}

	/**
	 * Holds either an unevaluated thunk or, after the first `getChild_attr` call, the demanded
	 * `DecoratedNode` itself.
	 */
	private Object child_attr;

	// initialization of constructor parameters
	public PpropagateMonoid(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_attr, final Object a_silver_core_location) {
		// The superclass receives `true` together with the location annotation; `origin` and
		// `isUniqueInvocation` are accepted but not passed on.
		super(true, a_silver_core_location);
		this.child_attr = c_attr;
	}
	/**
	 * Convenience constructors fill the missing origin with null and the uniqueness flag with
	 * false before delegating to the full constructor.
	 */
	public PpropagateMonoid(final NOriginInfo origin, final Object c_attr, final Object a_silver_core_location) { this(origin, false, c_attr, a_silver_core_location); }
	public PpropagateMonoid(final boolean isUniqueInvocation, final Object c_attr, final Object a_silver_core_location) { this((NOriginInfo)null, isUniqueInvocation, c_attr, a_silver_core_location); }
	public PpropagateMonoid(final Object c_attr, final Object a_silver_core_location) { this((NOriginInfo)null, c_attr, a_silver_core_location); }

	/**
	 * Forces the child and overwrites the field with the result, so later calls skip `Util.demand`
	 * and share one decorated node.
	 */
	public final DecoratedNode getChild_attr() {
		final DecoratedNode result = (DecoratedNode)Util.demand(child_attr);
		child_attr = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 is valid; any other index falls through and yields null.
		switch(index) {
			case i_attr:
				return this.getChild_attr();
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_attr:
				// Unlike `getChild`, this returns the field as stored, without forcing it, so the
				// result may still be a thunk.
				return child_attr;
		}
		return null;
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// The switch has no cases, so null is returned for every index.
		switch(index) {
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren () {
		// Must agree with `childTypes.length` and the Prodleton's `getChildCount`.
		return 1;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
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
	public Node evalUndecorate(final common.DecoratedNode context) {
		// Builds a `PpropagateOneAttr` node from the undecorated form of the child, with its
		// location taken lazily from the term that was decorated.
		return new PpropagateOneAttr(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_attr)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return ((Alocation)(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext((context.getNode()), null), context))).getAnno_silver_core_location();
			}
		}));
	}

	@Override
	public boolean hasForward() {
		// Always true, so attribute demands not answered locally are served by the tree built in
		// `evalForward`.
		return true;
	}
	@Override
	public Node evalForward(final common.DecoratedNode context) {
		// The forward is assembled as the concrete statement `lhs . attr := res ;`; each argument
		// is a thunk, so no part is built until the forwarded tree demands it.
		return new PattrContainsBase(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The left-hand side names the production's output: frame, then signature, then
				// output element, then its element name.
				return new PconcreteDefLHS(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return silver.compiler.definition.core.PqName.invoke(new OriginContext((context.getNode()), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return ((Alocation)(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext((context.getNode()), null), context))).getAnno_silver_core_location();
							}
						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Each step re-decorates the previous synthesized value with this
								// context before reading the next attribute, since the frame,
								// signature and signature element are undecorated values.
								return ((common.Decorable)((common.Decorable)((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, null, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
							}
						}));
					}
				}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((Alocation)(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext((context.getNode()), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// Punctuation terminals get a placeholder location from `PbogusLoc`, while the
				// tree nodes use the real location of the decorated term.
				return new TDot_t(new StringCatter("."), silver.core.PbogusLoc.invoke(new OriginContext((context.getNode()), null)));
			}
		}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return new PqNameAttrOccur(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// `Pnew` produces a fresh, undecorated copy of the already-decorated
						// child, so the forwarded tree owns its own QName.
						return (Object)silver.core.Pnew.invoke(new OriginContext((context.getNode()), null), context.childDecoratedLazy(i_attr));
					}
				}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((Alocation)(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext((context.getNode()), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The `:=` token makes this a base contribution to a collection attribute; the
				// expression after it is the undecorated `res` local.
				return new TBaseContains_t(new StringCatter(":="), silver.core.PbogusLoc.invoke(new OriginContext((context.getNode()), null)));
			}
		}), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_autoattr_Monoid_sv_136_2_res__ON__silver_compiler_extension_autoattr_propagateMonoid)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The closing semicolon is the last syntactic part; the final thunk supplies the
				// whole statement's location.
				return new TSemi_t(new StringCatter(";"), silver.core.PbogusLoc.invoke(new OriginContext((context.getNode()), null)));
			}
		}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return ((Alocation)(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext((context.getNode()), null), context))).getAnno_silver_core_location();
			}
		}));
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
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
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	@Override
	public final int getNumberOfLocalAttrs () {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		 return "silver:compiler:extension:autoattr:propagateMonoid";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Checks at run time that the demanded child really is a decorated QName; forcing the
			// child here may evaluate its thunk.
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(this.getChild_attr()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			// Any failure, including the unification error thrown just above, is wrapped in a
			// trace naming the child and production.
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:autoattr:propagateMonoid'", e);
		}

		// The production's result type is fixed and does not depend on the child.
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}

	// initialization of attribute definitions
	static void initProductionAttributeDefinitions() {
		// The unparse equation rebuilds the source text: for an attribute unparsing as `foo` it
		// yields `propagate foo;`.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() { @Override public final Object eval(final common.DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter)(context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)), new StringCatter(";")));
		}};
		// Resolves the attribute's declaration through the child's `lookupAttribute` and reads the
		// declaration's full name; `inputsWithAttr` consumes this local.
		localAttributes[Init.silver_compiler_extension_autoattr_Monoid_sv_129_2_attrFullName__ON__silver_compiler_extension_autoattr_propagateMonoid] = new Lazy() { @Override public final Object eval(final common.DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ((common.Decorable)((DecoratedNode)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
		}};
		// Keeps a signature input element only when both tests pass: its type is decorable in the
		// current environment, and an occurs-on declaration exists for the attribute on that
		// type's name.
		localAttributes[Init.silver_compiler_extension_autoattr_Monoid_sv_130_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateMonoid] = new Lazy() { @Override public final Object eval(final common.DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// `Pfilter` receives the predicate lambda first and the list of input elements (frame,
			// signature, inputElements) second, and preserves the list order.
			return Pfilter.invoke(new OriginContext((context.getNode()), null), new common.NodeFactory<Boolean>() {
				@Override
				public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
					// The `&&` short-circuits, so the occurs lookup runs only for inputs whose
					// type is decorable.
					return PisDecorable.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return (((common.Decorable)((Object)Util.demandIndex(args, 0))).decorate(context, null, null, null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
						}
					}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)) && !Pnull.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// The occurs lookup takes the attribute's full name from the local,
							// the input type's name and the environment; a non-empty result means
							// the attribute occurs on that type.
							return PgetOccursDcl.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Monoid_sv_129_2_attrFullName__ON__silver_compiler_extension_autoattr_propagateMonoid), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// The element's typerep is decorated a second time here to
									// read `typeName`, separately from the decorable check above.
									return ((common.Decorable)(((common.Decorable)((Object)Util.demandIndex(args, 0))).decorate(context, null, null, null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
								}
							}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
						}
					}));
				}
				@Override
				public final TypeRep getType() {
					// Run-time type of the predicate: a one-argument function from a signature
					// element to Boolean.
					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("Boolean"));
				}
				@Override
				public final String toString() {
					// Label used when this lambda is printed in traces.
					return "lambda at silver:compiler:extension:autoattr:Monoid.sv:132:6";
				}
			}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Supplies the list being filtered: the input elements of the enclosing
					// production's signature, read from the inherited frame.
					return ((common.Decorable)(((common.Decorable)((Object)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))).decorate(context, null, null, null)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
				}
			}));
		}};
		// Builds the expression placed after `:=` in the forward; it depends on `inputsWithAttr`,
		// which depends on `attrFullName`.
		localAttributes[Init.silver_compiler_extension_autoattr_Monoid_sv_136_2_res__ON__silver_compiler_extension_autoattr_propagateMonoid] = new Lazy() { @Override public final Object eval(final common.DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// With no qualifying inputs, `res` is the attribute declaration's `emptyVal`.
			// Otherwise `foldr1` combines the mapped accesses from the right, so inputs `[a, b,
			// c]` give `append(a, append(b, c))`, and a single input `[a]` gives just that access.
			return (Pnull.invoke(new OriginContext((context.getNode()), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Monoid_sv_130_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateMonoid)).booleanValue() ? ((common.Decorable)((DecoratedNode)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, null, null, null).synthesized(Init.silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo) : (NExpr)Util.uncheckedCast(Pfoldr1.invoke(new OriginContext((context.getNode()), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// The combining function is the attribute's collection operation's
					// `appendProd`, partially applied at argument index 2 with this statement's
					// location, so the fold fills the other two argument positions.
					return ((common.NodeFactory)((common.Decorable)((common.Decorable)((DecoratedNode)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, null, null, null).synthesized(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo)).decorate(context, null, null, null).synthesized(Init.silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation)).invokePartial(new int[]{2}, new Object[]{(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return ((Alocation)(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext((context.getNode()), null), context))).getAnno_silver_core_location();
						}
					}))});
				}
			}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Maps each qualifying input element to an access expression `name.attr`,
					// using List's Functor `map` instance.
					return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext((context.getNode()), null), new Object[]{ new common.NodeFactory<NExpr>() {
						@Override
						public final NExpr invoke(final OriginContext originCtx, final Object[] elementArgs, final Object[] namedArgs) {
							// Each access is built from three parts: a base expression naming the
							// input child, a dot token, and an attribute-occurrence node for the
							// attribute.
							return new Paccess(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new PbaseExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return silver.compiler.definition.core.PqName.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return ((Alocation)(silver.core.PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
												}
											}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													// The child's name comes from the element's
													// `elementName`; for a signature input named `e`,
													// the resulting access is `e.attr`.
													return (((common.Decorable)((Object)Util.demandIndex(elementArgs, 0))).decorate(context, null, null, null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
												}
											}));
										}
									}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return ((Alocation)(silver.core.PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
										}
									}));
								}
							}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new TDot_t(new StringCatter("."), silver.core.PbogusLoc.invoke(originCtx));
								}
							}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new PqNameAttrOccur(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											// Every access gets its own fresh copy of the
											// attribute QName from `Pnew`, so the generated access
											// nodes never share one decorated child.
											return (Object)silver.core.Pnew.invoke(originCtx, context.childDecoratedLazy(i_attr));
										}
									}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return ((Alocation)(silver.core.PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
										}
									}));
								}
							}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((Alocation)(silver.core.PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
								}
							}));
						}
						@Override
						public final TypeRep getType() {
							// Run-time type of the mapping lambda: a one-argument function from a
							// signature element to an Expr.
							return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
						}
						@Override
						public final String toString() {
							return "lambda at silver:compiler:extension:autoattr:Monoid.sv:143:10";
						}
					}, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Monoid_sv_130_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateMonoid)}, null);
				}
			}))));
		}};
	}

	/**
	 * Reflection entry point that rebuilds this production from an AST, validating the result
	 * type, the child count and the annotation names before constructing it.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PpropagateMonoid> {

		@Override
		public PpropagateMonoid reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The two annotation arrays are parallel, so their lengths must match.
			assert annotationNames.length == annotationASTs.length;
			final int ia_silver_core_location = 0;
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			// Fails if the requested result type cannot unify with ProductionStmt, the only type
			// this production builds.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateMonoid AST.");
			}
			
			// Exactly one child AST is required, to become the `attr` child.
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateMonoid expected 1 child(ren), but got " + childASTs.length + ".");
			}
			
			final String[] expectedAnnotationNames = {
				"silver:core:location"
			};
			// The annotation names must equal the list `silver:core:location` exactly, in order
			// and with no extras; otherwise reification stops with a message naming both lists.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateMonoid expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object c_attr = null;
			Object a_silver_core_location;
			
			try {
				// The child is reified as a decorated QName; a failure is rewrapped with the
				// production name, child name, child count and child index.
				c_attr = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateMonoid", "attr", 1, 0, e);
			}
			
			a_silver_core_location = null;
			// The location annotation is reified at index 0, matching its position in
			// `expectedAnnotationNames`.
			try {
				// a_silver_core_location
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateMonoid", "silver:core:location", e);
			}
			
			// Uses the two-argument constructor, so the origin is null and the uniqueness flag is
			// false.
			return new PpropagateMonoid(c_attr, a_silver_core_location);
		}

		@Override
		public PpropagateMonoid constructDirect(final Object[] children, final Object[] annos) {
			// `counter` steps through children and then, after being reset to 0, through
			// annotations; with one of each, only index 0 of each array is read.
			int counter = 0;
			final Object c_attr = children[counter];
			counter++;
			
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			
			return new PpropagateMonoid(c_attr, a_silver_core_location);
		}

		@Override
		public String getName() {
			 return "silver:compiler:extension:autoattr:propagateMonoid";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
		 	return NProductionStmt.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Human-readable signature used in reflection messages: the output ProductionStmt and
			// one decorated-QName child.
			return "top::ProductionStmt ::= attr::Decorated! QName ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		/**
		 * This method returns `occurs_inh`, a field not declared in this class.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			// Exposes the shared static equation table, not a copy.
			return childInheritedAttributes;
		}
	}	public static final RTTIManager.Prodleton<PpropagateMonoid> prodleton = new Prodleton();
	@Override public common.RTTIManager.Prodleton<PpropagateMonoid> getProdleton() {
		return prodleton;
	}

	/**
	 * Single shared factory instance that builds this production from positional child and
	 * annotation arrays.
	 */
	public static final common.NodeFactory<NProductionStmt> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NProductionStmt> {
		@Override
		public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes `children[0]` as the QName and `annotations[0]` as the location; no length
			// check is made here.
			return new PpropagateMonoid(children[0], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes a function of one positional argument, a decorated QName, plus the named
			// argument `location`.
			AppTypeRep res = new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")));
			// Parameter types are applied in order: first the child, then the location annotation,
			// and last the ProductionStmt result.
			res = new AppTypeRep(res, new BaseTypeRep("silver:core:Location"));
			res = new AppTypeRep(res, new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
			return res;
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:autoattr:propagateMonoid";
		}
	}

}
