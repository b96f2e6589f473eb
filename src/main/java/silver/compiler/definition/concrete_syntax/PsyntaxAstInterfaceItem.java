/*
 * Represents an interface item that carries one child, a list of SyntaxDcl values, which it reads
 * and caches lazily. Attribute definitions live in static arrays shared by every instance.
 * initProductionAttributeDefinitions fills those arrays: isEqual pattern-matches the node supplied
 * as compareTo, and this production adds its pieces to the syntaxAst and hasSyntaxAst collection
 * attributes. The nested Prodleton rebuilds a node from an AST or from raw child arrays, and the
 * nested Factory builds one from a child array.
 */
package silver.compiler.definition.concrete_syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.compiler.driver.util.NInterfaceItem;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_a0;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

// Production
public final class PsyntaxAstInterfaceItem extends silver.compiler.driver.util.NInterfaceItem {

	public 
	PsyntaxAstInterfaceItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object val) {
		// Only the uniqueness flag is passed to the superclass; the origin argument is not stored
		// anywhere in this constructor.
		super(isUniqueInvocation);
		// The argument is stored without being evaluated, so it may still be a thunk at this
		// point; getChild_val forces it on first access.
		child_val = val;
	}

	public 
	PsyntaxAstInterfaceItem(final NOriginInfo origin, final Object val) {
		this(origin, false, val);
	}

	public 
	PsyntaxAstInterfaceItem(final boolean isUniqueInvocation, final Object val) {
		this(null, isUniqueInvocation, val);
	}

	public 
	PsyntaxAstInterfaceItem(final Object val) {
		this(null, val);
	}

	/**
	 * Holds either a value that has not yet been computed or the computed list; getChild_val
	 * overwrites it with the computed list once it has been demanded.
	 */
	private Object child_val;
	public final common.ConsCell getChild_val() {
		final common.ConsCell undecorating;
		final common.ConsCell result;
		// demand forces a thunk if there is one. Writing the result back into child_val means
		// later calls skip evaluation, and getChildLazy then returns the forced list instead of
		// the thunk.
		undecorating = (common.ConsCell)common.Util.demand(child_val);
		result = undecorating;
		child_val = result;
		return result;
	}
	/**
	 * Index of the only child, shared by getChild, childAsIs lookups, pattern matching and reify.
	 */
	public static final int i_val = 0;

	@Override
	public Object getChild(final int index) {
		// Only index 0 is a child; any other index returns null instead of throwing.
		switch (index) {
			case 0: return getChild_val();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field as it is, either the pending thunk or the cached list, without
		// forcing it.
		switch (index) {
			case 0: return child_val;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index returns null.
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * The number of locals comes from Init, and every per-local array below is sized from it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_syntaxAstInterfaceItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These static tables are shared by every instance and are filled by
	 * initProductionAttributeDefinitions. Slots that are never assigned stay null, and the getters
	 * below return that null for them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NInterfaceItem.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItem.num_syn_attrs];
	/**
	 * Each child-indexed table has length 1, one slot for the val child.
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
	 * One entry per child, set to -1 for the val child.
	 */
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];




	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// There is no forward, so undecorating just returns this same node.
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Reached only if a caller ignores hasForward returning false.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		// The getters index the static tables directly with no range check, so an out-of-range key
		// throws ArrayIndexOutOfBoundsException.
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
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
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem";
	}

	@Override
	public final TypeRep getType() {
		try {
		// Forces the child and checks that its runtime type unifies with [SyntaxDcl]. The result
		// type is fixed and does not depend on the child.
		final boolean unified = TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl")), Reflection.getType(getChild_val()));
		if (!unified) {
		throw new SilverInternalError("Unification failed.");
		}
		} catch (SilverException e) {
		// Both a failed unification and any other SilverException are wrapped so the trace names
		// the val child.
		throw new TraceException("While constructing type of child 'val' of production 'silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem'", e);
		}
		return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
	}


	// Attribute values for this node
	static void initProductionAttributeDefinitions() {
		// Attribute definitions
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
			// isEqual compares this node with the node supplied through the inherited compareTo
			// attribute and gives back the result as a Boolean thunk.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
					public final Boolean eval() {
						// The compareTo node is looked up only when the match below evaluates this
						// thunk.
						final Thunk<common.DecoratedNode> matchExpr = new Thunk<common.DecoratedNode>(new Thunk.Evaluable<common.DecoratedNode>() {
							public final common.DecoratedNode eval() {
								return (common.DecoratedNode)context.inherited(silver.compiler.driver.util.Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem);
							}
						});
						// matchFail is the result used when no node in the forward chain is this
						// production; evaluating it yields false.
						final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
							public final Boolean eval() {
								return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									public final Boolean eval() {

								new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									public final Boolean eval() {

								return (Boolean)common.Util.<Boolean>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:concrete_syntax Equality.sv:40:8\n")));
									}
								});
								return false;
									}
								}).eval();
							}
						});
						return (Boolean)new common.PatternLazy<common.DecoratedNode, Boolean>() {
								public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
							while (true) { final common.DecoratedNode scrutinee = scrutineeIter; final common.Node scrutineeNode = scrutinee.getNode();
									if (scrutineeNode instanceof PsyntaxAstInterfaceItem) {
										final Thunk<common.ConsCell> pvVal = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
											public final common.ConsCell eval() {
												// Reads the other node's val child without
												// decorating it, and only once the comparison needs
												// it.
												return (common.ConsCell)scrutinee.childAsIs(i_val);
											}
										});
										return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {

										new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												return (Boolean)matchFail.eval();
											}
										});
										return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {

									final Thunk<common.ConsCell> rightVal = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
										public final common.ConsCell eval() {
											return (common.ConsCell)pvVal.eval();
										}
									});
									// Builds list equality from the SyntaxDcl element equality
									// (its compareTo and isEqual attribute indices) and calls eq
									// on this node's val and the other node's val. Both arguments
									// are passed lazily.
									return (Boolean)(((Boolean)((common.NodeFactory)common.Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_a0(silver.compiler.definition.concrete_syntax.ast.Init.silver_core_compareTo__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl, silver.compiler.definition.concrete_syntax.ast.Init.silver_core_isEqual__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl)).getMember_eq())).invoke(new OriginContext(context.getNode(), null), new Object[] {
																								context.childAsIsLazy(i_val),
																								rightVal}, null)).booleanValue());
											}
										}).eval();
											}
										}).eval();
									}
								// A node that is not this production and has no forward cannot
								// match, so matchFail's result is returned.
								if (!(scrutineeIter.getNode().hasForward())) { return (Boolean)matchFail.eval(); }
								final common.DecoratedNode newscrutinee = (common.DecoratedNode)scrutineeIter.forward();
								// The loop continues with the forwarded node, so a production that
								// forwards to a syntaxAstInterfaceItem still compares by its val.
								scrutineeIter = newscrutinee;
							}
						}
					}.eval(context, (common.DecoratedNode)matchExpr.eval());
					}
				}).eval();
			}
		};

		{
				// The collection attribute object is created only if the slot is empty, so a
				// collection that already exists is reused and not replaced.
				if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem] == null) {
					synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem] = new CAsyntaxAst(Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem);
				}
				((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy() {
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = context.originCtx;
						// This production's piece of syntaxAst is its val list, taken without
						// decoration.
						return context.childAsIs(i_val);
					}
				});
		}
		{
				if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem] == null) {
					// The same create-if-absent step is used for hasSyntaxAst before the piece is
					// added.
					synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasSyntaxAst(Init.silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem);
				}
				((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy() {
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = context.originCtx;
						// Every syntaxAstInterfaceItem contributes true to hasSyntaxAst.
						return Boolean.valueOf(true);
					}
				});
		}
	}
	/**
	 * A single shared Prodleton instance is used for reflection and reification of this
	 * production.
	 */
	public static final RTTIManager.Prodleton<PsyntaxAstInterfaceItem> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PsyntaxAstInterfaceItem> {
		public 
		Prodleton() { super(); }
		@Override
		public PsyntaxAstInterfaceItem reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
			// The requested result type must unify with InterfaceItem; otherwise reify fails with
			// a SilverError that names both types.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem AST.");
			}
			// Exactly one child AST is required; for example, two children give the error
			// "expected 1 child(ren), but got 2."
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// No annotations are accepted, so the names array must be empty; any annotation name
			// triggers the error.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			// Reify children
			Object val = null;
				try {
					// The single child is reified at type [SyntaxDcl] using the given rules.
					val = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl")), childASTs[i_val]);
				} catch (SilverException e) {
					// The failure is wrapped with the production name, the child name, the child
					// count 1 and index 0, so the trace points at val.
					throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem", "val", 1, i_val, e);
				}
			return new PsyntaxAstInterfaceItem(val);
		}
		@Override
		public PsyntaxAstInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
			// Only children[0] is read and annos is ignored. The counter is advanced and reset
			// without affecting the result.
			int counter = 0;
			final Object val = children[counter];
			counter++;
			counter = 0;
			return new PsyntaxAstInterfaceItem(val);
		}
		@Override
		public String getName() {
			return "silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem";
		}
		@Override
		public RTTIManager.Nonterminalton<silver.compiler.driver.util.NInterfaceItem> getNonterminalton() {
			return NInterfaceItem.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// Signature text reported for this production, one child val of type [SyntaxDcl]
			// producing InterfaceItem.
			return "top::InterfaceItem ::= val::[SyntaxDcl] ";
		}
		@Override
		public int getChildCount() {
			// Agrees with getNumberOfChildren and the single-child check in reify.
			return 1;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			// occurs_inh is not declared in this class, so the name is resolved from an inherited
			// or enclosing scope.
			return occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	@Override
	public RTTIManager.Prodleton<PsyntaxAstInterfaceItem> getProdleton() {
		return prodleton;
	}
	/**
	 * One entry per child; the val child's entry is null.
	 */
	public static final String[] childTypes =
		{ null};
	// Singleton node factory
	public static final NodeFactory<NInterfaceItem> factory = new Factory();
	public static final class Factory extends NodeFactory<NInterfaceItem> {
		public 
		Factory() { super(); }
		public final NInterfaceItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used; the origin context and annotations are ignored.
			return new PsyntaxAstInterfaceItem(children[0]);
		}
		public final AppTypeRep getType() {
			// Describes a one-argument function with no named annotations, applied to [SyntaxDcl]
			// and producing InterfaceItem.
			return new AppTypeRep(
			new AppTypeRep(
			new FunctionTypeRep(1,
			new String[] {}),
			new AppTypeRep(
			new BaseTypeRep("[]"),
			new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))),
			new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem";
		}
	}
}
