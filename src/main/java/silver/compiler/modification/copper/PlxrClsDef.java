/*
 * Defines a tree node of the Def nonterminal that wraps exactly one EnvItem<ValueDclInfo> child,
 * held in d and forced only on demand. Static tables shared by every instance, indexed by
 * attribute numbers from the Init classes, hold the lazy attribute equations.
 * initProductionAttributeDefinitions fills them, and it must run before any node is decorated,
 * because until then the slots are null. Most equations copy inherited values from the Def down to
 * the child and read the child's synthesized results back up, while renamed and prepended build a
 * new node around the child's result. Prodleton and Factory expose the same one-child construction
 * to reflection, reification and generic node building.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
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

import silver.compiler.definition.env.CAfilterIncludeHiding;
import silver.compiler.definition.env.CAfilterIncludeOnly;
import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.NEnvItem;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PhackUnparse;

/**
 * Per-instance state is only the child d, which is overwritten with its forced value on first
 * access; all attribute behaviour lives in the static tables, so changing an equation affects
 * every node of this production.
 */
public final class PlxrClsDef extends NDef {
	// Simple node class with 1 children, 0 annotations.
	// Children indexes:
	public static final int i_d = 0;

	// Types of the children:
	public static final String[] childTypes = new String[] { null };

	// The count of local attributes on this production
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_lxrClsDef;

	// Names of the local attributes of this production.
	public static final String[] occurs_local = new String[num_local_attrs];

	// Forward inherited attributes:
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDef.num_inh_attrs];

	// Synthesized attributes:
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDef.num_syn_attrs];

	// Inherited attributes on the child nodes:
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	static {
		// The child's row is sized by EnvItem's inherited count, not Def's, because its keys are
		// EnvItem attribute numbers.
		childInheritedAttributes[0] = new common.Lazy[NEnvItem.num_inh_attrs];
	}

	// translation attributes of the children
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	static {
		// initProductionAttributeDefinitions assigns nothing here, so each inner entry stays null.
		childTransInheritedAttributes[0] = new common.Lazy[NEnvItem.num_syn_attrs][];
	}

	// translation attribute decorating sites of the children
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	static {
		childTransDecSites[0] = new common.Lazy[NEnvItem.num_syn_attrs];
	}


	// Local attributes:
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

	// Decorating sites of the local attributes
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

	// isForward attribute for local attributes; attr ref --> boolean
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	
	// local attr --> context-dependent inherited attrs
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];


	// local translation attributes list
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];

	// local translation attribute decorating sites list
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] {
		-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Child "d"
	private Object d;

	/**
	 * One shared instance, returned by getProdleton for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PlxrClsDef> prodleton = new Prodleton();
	public static final NodeFactory<NDef> factory = new Factory();

	public final NEnvItem getChild_d() {
		// Forces the stored value; if it does not evaluate to an NEnvItem, the cast throws
		// ClassCastException.
		final NEnvItem result = (NEnvItem)Util.demand(d);
		// Caches the forced child so later calls skip re-evaluation.
		d = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_d: return getChild_d();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_d: return d;
		default: return null;
		}
	}

	/**
	 * The child has no decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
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
	public Node evalUndecorate(DecoratedNode context) {
		// Builds a fresh node from the child's undecorated lazy form, so decorations attached to
		// the current child are not carried into the copy.
		return new PlxrClsDef(context.childUndecoratedLazy(i_d));
	}

	/**
	 * Returning false is what stops the pattern-match loops below at this node instead of
	 * following a forward.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reaching this would break the hasForward contract above, so it is treated as an internal
		// error rather than a user error.
		throw new common.exceptions.SilverInternalError("Production " + this.getName() + " erroneously claimed to forward");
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
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() { return "silver:compiler:modification:copper:lxrClsDef"; }

	@Override
	public final TypeRep getType() {
		try {
			// Forces the child through getChild_d and checks that its runtime type unifies with
			// EnvItem<ValueDclInfo>; for a matching child the method returns Def.
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), Reflection.getType(getChild_d()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			// Both a failed unification and any SilverException raised while forcing the child are
			// rewrapped with the child name and production name as context.
			throw new TraceException("While constructing type of child 'd' of production 'silver:compiler:modification:copper:lxrClsDef'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:env:Def");
	}

	public PlxrClsDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object d) {
		// Only the uniqueness flag goes to NDef; the child is stored unforced.
		super(isUniqueInvocation);
		this.d = d;
	}

	/**
	 * Constructs a nonterminal AST node of type silver:compiler:modification:copper:lxrClsDef.
	 * 
	 * @param d Child 'd' of type silver:compiler:definition:env:EnvItem<silver:compiler:definition:env:ValueDclInfo>
	 */
	public PlxrClsDef(final NOriginInfo origin, final Object d) {
		this(origin, false, d);
	}

	public PlxrClsDef(final boolean isUniqueInvocation, final Object d) {
		// Delegates with a null origin.
		this(null, isUniqueInvocation, d);
	}

	public PlxrClsDef(final Object d) {
		this(null, d);
	}

	/**
	 * The equation order below does not matter for evaluation, since every entry is a lazy closure
	 * demanded later; what matters is that this whole method finishes before decoration starts.
	 */
	@SuppressWarnings("unchecked")
	static void initProductionAttributeDefinitions() {
		// Attributes for the "silver:compiler:modification:copper:lxrClsDef" production:
		// Inherited Attributes on Children


		childInheritedAttributes[0][silver.compiler.definition.env.Init.silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_EnvItem] = new common.Lazy() {
			@Override
			public final Object eval(DecoratedNode context) {

		final common.OriginContext originCtx = context.originCtx;
		// The child receives the same filterItems value the Def received; without this entry the
		// child would have no equation for it.
		return context.inherited(silver.compiler.definition.env.Init.silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_Def);
	
			}
		};

		// Collection attribute: silver:compiler:definition:env:filterIncludeOnly
		if (synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def] == null) {
			// Created only if the slot is empty, so a collection object already placed in this
			// slot is reused and only its base is set here.
			synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def] = new CAfilterIncludeOnly(silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def]).setBase(new common.Lazy() { @Override
			public final Object eval(final DecoratedNode context) {

		final common.OriginContext originCtx = context.originCtx;
		// The collection's base is the child's own filterIncludeOnly, evaluated only when the
		// collection is demanded.
		return context.childDecorated(i_d).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_EnvItem);
	
		}});

		// Collection attribute: silver:compiler:definition:env:filterIncludeHiding
		if (synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def] == null) {
			// The same reuse rule as for filterIncludeOnly applies to this slot.
			synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def] = new CAfilterIncludeHiding(silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def]).setBase(new common.Lazy() { @Override
			public final Object eval(final DecoratedNode context) {

		final common.OriginContext originCtx = context.originCtx;
		return context.childDecorated(i_d).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_EnvItem);
	
		}});

		childInheritedAttributes[0][silver.compiler.definition.env.Init.silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_EnvItem] = new common.Lazy() {
			@Override
			public final Object eval(DecoratedNode context) {

		final common.OriginContext originCtx = context.originCtx;
		// Passes withRenames down, which the child needs for the renamed value read in the next
		// equation.
		return context.inherited(silver.compiler.definition.env.Init.silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_Def);
	
			}
		};

		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_Def] = new common.Lazy() {
			@Override
			public final Object eval(DecoratedNode context) {

		final common.OriginContext originCtx = context.originCtx;
		// Wraps the child's renamed result in a new node of this production, lazily, so the
		// renaming runs only when the new node's child is forced; false marks it as not a unique
		// invocation.
		return new PlxrClsDef(false,/* unique invocation? */context.childDecoratedSynthesizedLazy(i_d, silver.compiler.definition.env.Init.silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_EnvItem));
	
			}
		};

		childInheritedAttributes[0][silver.compiler.definition.env.Init.silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_EnvItem] = new common.Lazy() {
			@Override
			public final Object eval(DecoratedNode context) {

		final common.OriginContext originCtx = context.originCtx;
		// Passes pfx down, feeding the child's prepended value used just below.
		return context.inherited(silver.compiler.definition.env.Init.silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_Def);
	
			}
		};

		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_Def] = new common.Lazy() {
			@Override
			public final Object eval(DecoratedNode context) {

		final common.OriginContext originCtx = context.originCtx;
		// Same shape as renamed: the result is a new node of this production around the child's
		// prepended value.
		return new PlxrClsDef(false,/* unique invocation? */context.childDecoratedSynthesizedLazy(i_d, silver.compiler.definition.env.Init.silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_EnvItem));
	
			}
		};

		// Passes the child of the compared lxrClsDef down as the child's compareTo; errors if the compared value is another production
		childInheritedAttributes[0][silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_EnvItem] = new common.Lazy() {
			@Override
			public final Object eval(DecoratedNode context) {

		final common.OriginContext originCtx = context.originCtx;
		// Everything is wrapped in thunks, so the parent's compareTo is not read until the child
		// actually demands its own compareTo.
		return new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode  eval() {
			// matchExpr is the Def value this node is being compared against.
			final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode  eval() {return (DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_Def);}});
			return new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode  eval() {
				// matchFail is reached only after the loop finds no node of this production along
				// the compared value's forward chain; it reports an error whose text includes the
				// unparsed compared value.
				final Thunk<DecoratedNode> matchFail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode  eval() {
					return new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode  eval() {
						new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode  eval() {return (DecoratedNode)Util.<DecoratedNode> uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null),new StringCatter("Error: pattern match failed at silver:compiler:modification:copper Destruct.sv:97:14\n")));}});
						return new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode  eval() {
							// scrutineeValue reads matchExpr again, so the message shows the
							// original compared value rather than the last forward that was tried.
							final Thunk<DecoratedNode> scrutineeValue = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode  eval() {return (DecoratedNode)matchExpr.eval();}});
							return (DecoratedNode)Util.<DecoratedNode> uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null),new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object  eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("Destruct attribute "), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object  eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("compareTo"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object  eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" demanded on child "), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object  eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("d"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object  eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" of production "), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object  eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("silver:compiler:modification:copper:lxrClsDef"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object  eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" when given value "), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object  eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object  eval() {
									return PhackUnparse.invoke(new OriginContext(context.getNode(), null), scrutineeValue);
								}}), new StringCatter(" does not match.")}, null);
								}})}, null);
								}})}, null);
								}})}, null);
								}})}, null);
								}})}, null);
								}})}, null);
								}})}, null);
							}})));
						}}).eval();
					}}).eval();
				}});
				return new PatternLazy<DecoratedNode, DecoratedNode>() {
					@Override
					public final DecoratedNode eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
						// Walks the forward chain: if the compared value is another production
						// that forwards to lxrClsDef, the first pass fails the instanceof test,
						// hasForward is true, the loop follows the forward, and the second pass
						// matches.
						while (true) {
							final DecoratedNode scrutinee = scrutineeIter;
							final Node scrutineeNode = scrutinee.getNode();
							if (scrutineeNode instanceof PlxrClsDef) {
								// The result on a match is the compared node's own child d,
								// decorated in that node's context.
								final Thunk<DecoratedNode> patternChild = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode  eval() {return scrutinee.childDecorated(0);}});
								return new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode  eval() {
									new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode  eval() {return (DecoratedNode)matchFail.eval();}});
									return new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode  eval() {
										final Thunk<DecoratedNode> a = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode  eval() {return (DecoratedNode)patternChild.eval();}});
										return a.eval();
									}}).eval();
								}}).eval();
							}
							// A node without a forward ends the search, since no further node of
							// this production can be reached.
							if (!scrutineeIter.getNode().hasForward()) {
								return (DecoratedNode)matchFail.eval();
							}
							scrutineeIter = scrutineeIter.forward();
						}
					}
				}.eval(context, (DecoratedNode)matchExpr.eval());
			}}).eval();
		}}).eval();
	
			}
		};

		// isEqual uses the same forward-following match as compareTo, but yields a Boolean.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_Def] = new common.Lazy() {
			@Override
			public final Object eval(DecoratedNode context) {

		final common.OriginContext originCtx = context.originCtx;
		return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean  eval() {
			final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode  eval() {return (DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_Def);}});
			return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean  eval() {
				// Unlike compareTo, a failed match here produces false, so comparing against an
				// unrelated production that does not forward to this one gives false rather than
				// an error.
				final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean  eval() {
					return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean  eval() {
						new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean  eval() {return (Boolean)Util.<Boolean> uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null),new StringCatter("Error: pattern match failed at silver:compiler:modification:copper Equality.sv:40:8\n")));}});
						return false;
					}}).eval();
				}});
				return new PatternLazy<DecoratedNode, Boolean>() {
					@Override
					public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
						while (true) {
							final DecoratedNode scrutinee = scrutineeIter;
							final Node scrutineeNode = scrutinee.getNode();
							if (scrutineeNode instanceof PlxrClsDef) {
								final Thunk<DecoratedNode> patternD2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode  eval() {return scrutinee.childDecorated(0);}});
								return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean  eval() {
									new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean  eval() {return (Boolean)matchFail.eval();}});
									return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean  eval() {
										new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode  eval() {return (DecoratedNode)patternD2.eval();}});
										// On a match the answer is the child's isEqual; the
										// child's compareTo, from the equation above, is the other
										// node's child, so equality reduces to comparing the two
										// EnvItem children.
										return ((Boolean)context.childDecorated(i_d).synthesized(silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_EnvItem)).booleanValue();
									}}).eval();
								}}).eval();
							}
							if (!scrutineeIter.getNode().hasForward()) {
								return (Boolean)matchFail.eval();
							}
							scrutineeIter = scrutineeIter.forward();
						}
					}
				}.eval(context, (DecoratedNode)matchExpr.eval());
			}}).eval();
		}}).eval();
	
			}
		};


		synthesizedAttributes[Init.silver_compiler_modification_copper_lexerClassList__ON__silver_compiler_definition_env_Def] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {

		final common.OriginContext originCtx = context.originCtx;
		// Produces a one-element list whose single item is the undecorated child, wrapped so the
		// child is not forced when the list is built.
		return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_d)), ConsCell.nil);
	
			}
		};

		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {

		final common.OriginContext originCtx = context.originCtx;
		// Same one-element shape as lexerClassList: this node contributes exactly its child to
		// valueList.
		return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_d)), ConsCell.nil);
	
			}
		};

	}

	@Override
	public RTTIManager.Prodleton<PlxrClsDef> getProdleton() { return prodleton; }

	/**
	 * Runtime type information for this production, used by reflection and reification; it reports
	 * one child, no annotations and the Def nonterminal.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PlxrClsDef> {
		public Prodleton() {}
		@Override
		public String getName() { return "silver:compiler:modification:copper:lxrClsDef"; }

		@Override
		public RTTIManager.Nonterminalton<NDef> getNonterminalton() {
			return NDef.nonterminalton;
		}
		/**
		 * Human-readable signature of the production: a Def built from one EnvItem<ValueDclInfo>
		 * child.
		 */
		@Override
		public String getTypeUnparse() { return "top::Def ::= d::EnvItem<ValueDclInfo> "; }

		@Override
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

		@Override
		public int getChildCount() { return 1; }

		@Override
		public int getAnnoCount() { return 0; }

		@Override
		public String[] getChildTypes() { return childTypes; }

		public String[] getOccursInh() { return occurs_inh; }

		/**
		 * Takes only children[0] and ignores annos; callers must pass an array with at least one
		 * element.
		 */
		@Override
		public PlxrClsDef constructDirect(final Object[] children, final Object[] annos) {
			int i = 0;
			final Object d = children[i++];
			i = 0;
			return new PlxrClsDef(d);
		}

		@Override
		public PlxrClsDef reify(final NAST origAST,
			final ConsCell rules,
			final TypeRep resultType,
			final NAST[] childASTs,
			final String[] annotationNames,
			final NAST[] annotationASTs
		) {
			// The two annotation arrays must pair up one to one; with assertions disabled this
			// check does not run.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:Def");
			// The checks run in order: result type, child count, annotations, and only then the
			// child itself, so a type mismatch is reported before any child work.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + this.getName() + " AST.");
			}
			// For example, two child ASTs produce "expected 1 child(ren), but got 2."
			if (childASTs.length != 1) {
				throw new SilverError("Production " + this.getName() + " expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] __expected_annotations = new String[] {
			};
			// The expected list is empty, so any annotation name at all makes the arrays unequal
			// and fails.
			if (!Arrays.equals(annotationNames, __expected_annotations)) {
				throw new SilverError("Production " + this.getName() + " expected " + Util.namesToString(__expected_annotations, "no") + " annotation(s), but got " +  Util.namesToString(annotationNames, "none") + ".");
			}
			Object d = null;
			try {
				// The child AST is rebuilt against EnvItem<ValueDclInfo> using the given rules; a
				// failure is rethrown naming this production and child "d".
				d = Reflection.reify(rules,
					new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")),
					childASTs[0]);			} catch (SilverException __e) {
				throw new ChildReifyTraceException(this.getName(), "d", 1, 0, __e);
			}
			return new PlxrClsDef(d);
		}

	}

	/**
	 * Generic constructor used where productions are built through a common interface rather than
	 * by calling the constructor.
	 */
	public static final class Factory extends common.NodeFactory<NDef> {
		public Factory() {}

		@Override
		public final NDef invoke(final OriginContext context, final Object[] children, final Object[] annotations) {
			// Ignores the origin context and annotations; only the first child is used.
			return new PlxrClsDef(children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes a one-argument function from EnvItem<ValueDclInfo> to Def, with an empty
			// list of named annotation parameters.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { /* Nothing. */ }),new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"))), new BaseTypeRep("silver:compiler:definition:env:Def"));
		}

		/**
		 * Returns the same full production name as getName.
		 */
		@Override
		public final String toString() { return "silver:compiler:modification:copper:lxrClsDef"; }
	}
}
