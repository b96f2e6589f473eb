/*
 * Defines the environment entry for a lambda parameter: a ValueDclInfo node with four children, a
 * name string, a Type, an integer id and a parameter index. Static tables indexed by attribute
 * number hold this production's equations. initProductionAttributeDefinitions fills the
 * synthesized table, and the runtime reads it back through getSynthesized and the other getters,
 * so equations exist only after that method has run. The equations expose the name, id and index,
 * wrap the type in a monoType scheme, compare two declarations field by field, and choose the
 * productions used for references and definitions. Prodleton and Factory build instances from
 * reflected ASTs or from plain argument arrays.
 */
package silver.compiler.modification.lambda_fn;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.PerrorDefLHS;
import silver.compiler.definition.core.PerrorTransAttrDefLHS;
import silver.compiler.definition.core.PerrorValueDef;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_Type;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

public final class PlambdaParamDcl extends NValueDclInfo {


	/**
	 * Child positions used by getChild, getChildLazy, evalUndecorate and the equations below. They
	 * must match the constructor's argument order and the four-entry child tables.
	 */
	public static final int i_fn = 0;
	public static final int i_ty = 1;
	public static final int i_id = 2;
	public static final int i_paramIndex = 3;
	/**
	 * Non-null only at i_ty, because ty is the one child whose type is a nonterminal. The String
	 * child fn and the Integer children id and paramIndex get null.
	 */
	public static final String[] childTypes = {
		null,
		"silver:compiler:definition:type:Type",
		null,
		null
	};
	/**
	 * Number of local attributes for the silver:compiler:modification:lambda_fn:lambdaParamDcl production
	 */
	public static final int num_local_attrs = 
		silver.compiler.modification.lambda_fn.Init.count_local__ON__silver_compiler_modification_lambda_fn_lambdaParamDcl;

	/**
	 * Names of the local attributes of the silver:compiler:modification:lambda_fn:lambdaParamDcl production
	 */
	public static final String[] occurs_local =
		new String[num_local_attrs];
		
		
	/**
	 * Table of forward inherited attributes belonging to silver:compiler:modification:lambda_fn:lambdaParamDcl
	 */
	public static final Lazy[] forwardInheritedAttributes =
		new Lazy[NValueDclInfo.num_inh_attrs];
		
	/**
	 * Table of synthesized attributes belonging to silver:compiler:modification:lambda_fn:lambdaParamDcl
	 */
	public static final Lazy[] synthesizedAttributes =
		new Lazy[NValueDclInfo.num_syn_attrs];

	/**
	 * Table indexed by child index of inherited attribute definitions for each of this production's direct children.
	 */
	public static final Lazy[][] childInheritedAttributes =
		new Lazy[4][];
	
	/**
	 * Table indexed by child index, then translation attribute index, of inherited attribute definitions
	 * on each child's translation attributes
	 */
	public static final Lazy[][][] childTransInheritedAttributes =
		new Lazy[4][][];
	
	/**
	 * Table indexed by child index, then synthesized attribute index, of decoration sites of translation attributes
	 */
	public static final Lazy[][] childTransDecSites =
		new Lazy[4][];
	
	/**
	 * Table of local attribute expressions occurring on equations belonging to silver:compiler:modification:lambda_fn:lambdaParamDcl
	 */
	public static final Lazy[] localAttributes =
		new Lazy[num_local_attrs];
	
	/**
	 * Table of local attribute decoration sites belonging to silver:compiler:modification:lambda_fn:lambdaParamDcl
	 */
	public static final Lazy[] localDecSites =
		new Lazy[num_local_attrs];
	
	/**
	 * Table of local attribute is forward local values belonging to silver:compiler:modification:lambda_fn:lambdaParamDcl
	 */
	public static final boolean[] localIsForward =
		new boolean[num_local_attrs];

	/**
	 * Table indexed by local attribute index of inherited attribute definitions for each local
	 */
	public static final Lazy[][] localInheritedAttributes =
		new Lazy[num_local_attrs][];
	
	/**
	 * Table indexed by local attribute index, then translation attribute index, of inherited attribute definitions
	 * on each local's translation attributes
	 */
	public static final Lazy[][][] localTransInheritedAttributes =
		new Lazy[num_local_attrs][][];
	
	/**
	 * Table indexed by local attribute index, then synthesized attribute index, of decoration sites of translation attributes
	 */
	public static final Lazy[][] localTransDecSites =
		new Lazy[num_local_attrs][];
	
	/**
	 * Tables of inhContextTypeVar values for each child and local attribute of this production
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
	/**
	 * Left zero-filled by Java's array default, unlike the child table, which marks each of its
	 * four children with -1.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
	
		// Only child 1, ty, gets an inherited-attribute table, sized by NType's inherited count.
		// The slots for fn, id and paramIndex stay null, so getChildInheritedAttributes returns
		// null for those indices.
		childInheritedAttributes[1] = 
			new Lazy[NType.num_inh_attrs];
		
		
		// Sized by NType's synthesized-attribute count, since translation attributes are indexed
		// among the child's synthesized attributes. The inner arrays are left null until something
		// fills them.
		childTransInheritedAttributes[1] =
			new Lazy[NType.num_syn_attrs][];
		
		childTransDecSites[1] =
			new Lazy[NType.num_syn_attrs];
		
	}
	
	/**
	 * Slot for child 'fn'
	 */
	private Object child_fn;
	/**
	 * Slot for child 'ty'
	 */
	private Object child_ty;
	/**
	 * Slot for child 'id'
	 */
	private Object child_id;
	/**
	 * Slot for child 'paramIndex'
	 */
	private Object child_paramIndex;

	/**
	 * Stores the four children exactly as given, possibly as unevaluated values, and the typed
	 * getters below force them on first use. The two annotations go to the superclass, which keeps
	 * them in the anno_ fields that evalUndecorate reads.
	 */
	public PlambdaParamDcl(final NOriginInfo origin, final boolean isUniqueInvocation, Object fn, Object ty, Object id, Object paramIndex, Object sourceGrammar, Object sourceLocation) {
		super(isUniqueInvocation, sourceGrammar, sourceLocation);



		this.child_fn = fn;
		this.child_ty = ty;
		this.child_id = id;
		this.child_paramIndex = paramIndex;
	}

	/**
	 * Delegates with isUniqueInvocation set to false.
	 */
	public PlambdaParamDcl(final NOriginInfo origin, Object fn, Object ty, Object id, Object paramIndex, Object sourceGrammar, Object sourceLocation) {
		this(origin, false, fn, ty, id, paramIndex, sourceGrammar, sourceLocation);
	}

	/**
	 * Delegates with a null origin.
	 */
	public PlambdaParamDcl(final boolean isUniqueInvocation, Object fn, Object ty, Object id, Object paramIndex, Object sourceGrammar, Object sourceLocation) {
		this(null, isUniqueInvocation, fn, ty, id, paramIndex, sourceGrammar, sourceLocation);
	}

	/**
	 * Used by evalUndecorate, reify, constructDirect and the factory. Through the chain above it
	 * passes a null origin and false for isUniqueInvocation.
	 */
	public PlambdaParamDcl(Object fn, Object ty, Object id, Object paramIndex, Object sourceGrammar, Object sourceLocation) {
		this(null, fn, ty, id, paramIndex, sourceGrammar, sourceLocation);
	}

	/**
	 * Demands the stored value, casts it, and writes the result back into the slot. Later calls
	 * and getChildLazy then see the evaluated value instead of the original lazy one. A value of
	 * another type fails with ClassCastException.
	 */
	public final StringCatter getChild_fn() {
		final StringCatter tmpChild = (StringCatter)Util.demand(child_fn);
		child_fn = tmpChild;
		return tmpChild;
	}


	/**
	 * Same demand-and-cache pattern as getChild_fn, for the Type child.
	 */
	public final NType getChild_ty() {
		final NType tmpChild = (NType)Util.demand(child_ty);
		child_ty = tmpChild;
		return tmpChild;
	}


	/**
	 * Same demand-and-cache pattern, with the boxed Integer kept as it is.
	 */
	public final Integer getChild_id() {
		final Integer tmpChild = (Integer)Util.demand(child_id);
		child_id = tmpChild;
		return tmpChild;
	}


	/**
	 * Same demand-and-cache pattern as the other getters.
	 */
	public final Integer getChild_paramIndex() {
		final Integer tmpChild = (Integer)Util.demand(child_paramIndex);
		child_paramIndex = tmpChild;
		return tmpChild;
	}



	/**
	 * @param index Index of the child to access.
	 * @return The {@code index}th child of silver:compiler:modification:lambda_fn:lambdaParamDcl.
	 */
	@Override
	public Object getChild(final int index) {
		// Forces the child through its typed getter, so the slot is cached as a side effect. Any
		// index outside 0 to 3 returns null rather than throwing.
		switch (index) {
			case 0:
				return getChild_fn();
			case 1:
				return getChild_ty();
			case 2:
				return getChild_id();
			case 3:
				return getChild_paramIndex();
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw slot without forcing it. The result may be lazy or already evaluated,
		// depending on whether the typed getter has run before.
		switch (index) {
			case 0:
				return child_fn;
			case 1:
				return child_ty;
			case 2:
				return child_id;
			case 3:
				return child_paramIndex;
			default:
				return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// The switch has only a default branch, so every index, ty included, has no decoration
		// site and yields null.
		switch (index) {
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// An entry is null until initProductionAttributeDefinitions installs its equation. An
		// index past NValueDclInfo.num_syn_attrs throws ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public Lazy[] getLocalTransDecSites(int key) {
		return localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(int key) {
		return childTransDecSites[key];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Builds an undecorated copy. Only ty is taken back from the decorated context, because it
		// is the one nonterminal child. fn, id and paramIndex are plain values, so their slots are
		// reused as they are, along with the two inherited annotation fields.
		return new PlambdaParamDcl(child_fn, context.childUndecoratedLazy(i_ty), child_id, child_paramIndex, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	@Override
	public boolean hasForward() {
		// Because this is false, callers such as the isEqual loop below stop instead of calling
		// evalForward.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward; there is no forward tree to build.
		throw new SilverInternalError("Production silver:compiler:modification:lambda_fn:lambdaParamDcl erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(int index) {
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
	public String getName() {
		return "silver:compiler:modification:lambda_fn:lambdaParamDcl";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Each check forces the child through its getter and unifies its runtime type with the
			// declared one. A failed unification throws, and any SilverException from forcing or
			// checking is rethrown as a TraceException that names the child.
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:modification:lambda_fn:lambdaParamDcl'", s);
		}

		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ty())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:modification:lambda_fn:lambdaParamDcl'", s);
		}

		try {
			if(!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_id())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:modification:lambda_fn:lambdaParamDcl'", s);
		}

		try {
			if(!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_paramIndex())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child 'paramIndex' of production 'silver:compiler:modification:lambda_fn:lambdaParamDcl'", s);
		}


		// Returned only after all four child checks pass, and always the plain ValueDclInfo base
		// type.
		return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
	}


	/**
	 * Installs the equations of this production into the attribute tables.
	 */
	
  static void initProductionAttributeDefinitions() {
    
    
     // fullName is the fn child returned as it is, so the declaration's full name is exactly the
     // string given at construction.
     synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] =
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          Object returnValue;
          
              returnValue = context.childAsIs(i_fn);
          return returnValue;
          
        }
      };
    
    
    
     // isEqual compares this declaration with the one supplied through the inherited compareTo
     // attribute. It is true only if that node, or a node reached through its forwards, is also a
     // lambdaParamDcl with equal fn, ty, id and paramIndex.
     synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] =
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;

          // match scrutinee: the declaration this one is compared to
          final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
            public final DecoratedNode eval() {
              // The declaration to compare with comes from the inherited compareTo attribute, read
              // from this node's context. The thunk delays reading it until the PatternLazy eval
              // call at the end.
              return (DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
            }
          });

          // The error value is built lazily but never forced, so a failed match yields false.
          final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
            public final Boolean eval() {
              new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                public final Boolean eval() {
                  return (Boolean)Util.uncheckedCast(Perror.invoke(
                    new OriginContext(context.getNode(), null),
                    new StringCatter("Error: pattern match failed at silver:compiler:modification:lambda_fn Equality.sv:40:8\n")));
                }
              });
              return false;
            }
          });

          // The loop tries the scrutinee, then its forward, and so on. For example, a node that
          // forwards to a lambdaParamDcl matches on the second pass. A chain that ends without a
          // match returns false.
          return new PatternLazy<DecoratedNode, Boolean>() {
            @Override
            public final Boolean eval(final DecoratedNode c, DecoratedNode scrutineeIter) {
              while(true) {
                final DecoratedNode scrutinee = scrutineeIter;
                // The production check uses the concrete node class, so a subclass or a different
                // production with the same fields does not match directly.
                if(scrutinee.getNode() instanceof PlambdaParamDcl) {

                  // Each scrutinee field is wrapped in a thunk, so the Eq instances demand only
                  // the fields that the short-circuit chain actually reaches.
                  final Thunk<StringCatter> scrutFn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                    public final StringCatter eval() {
                      return (StringCatter)scrutinee.childAsIs(PlambdaParamDcl.i_fn);
                    }
                  });

                  final Thunk<DecoratedNode> scrutTy = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                    public final DecoratedNode eval() {
                      return scrutinee.childDecorated(PlambdaParamDcl.i_ty);
                    }
                  });

                  final Thunk<Integer> scrutId = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
                    public final Integer eval() {
                      return (Integer)scrutinee.childAsIs(PlambdaParamDcl.i_id);
                    }
                  });

                  final Thunk<Integer> scrutParamIndex = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
                    public final Integer eval() {
                      return (Integer)scrutinee.childAsIs(PlambdaParamDcl.i_paramIndex);
                    }
                  });

                  // The && chain stops at the first unequal field. Example: both have fn "x" and
                  // equal types, but ids 3 and 4; the id test gives false, and paramIndex is never
                  // compared or demanded. The ty comparison runs on undecorated copies of both
                  // types.
                  return  ((Boolean)
                    new Isilver_core_Eq_String().
                      getMember_eq().invoke(
                        new OriginContext(c.getNode(),null)
                                        ,
                          new Object[] {
                            c.childAsIsLazy(0)
                            ,
                            scrutFn}     ,
                          null
                      )
                      ).booleanValue()
                  
                   &&  ((Boolean)
                    new Isilver_core_Eq_silver_compiler_definition_type_Type().
                      getMember_eq().invoke(
                        new OriginContext(c.getNode(),null)
                                        ,
                          new Object[] {
                            Thunk.transformUndecorate( c.childDecoratedLazy(1) )
                            ,
                            Thunk.transformUndecorate(scrutTy)}     ,
                          null
                      )
                      ).booleanValue()
                  
                   && ((Boolean)
                    new Isilver_core_Eq_Integer().
                      getMember_eq().invoke(
                        new OriginContext(c.getNode(),null)
                                        ,
                          new Object[] {
                            c.childAsIsLazy(2)
                            ,
                            scrutId}     ,
                          null
                      )
                      ).booleanValue()
                  
                   && ((Boolean)
                    new Isilver_core_Eq_Integer().
                      getMember_eq().invoke(
                        new OriginContext(c.getNode(),null)
                                        ,
                          new Object[] {
                            c.childAsIsLazy(3)
                            ,
                            scrutParamIndex}     ,
                          null
                      )
                      ).booleanValue();
                }

                // A non-matching node with no forward ends the search with false. Otherwise the
                // loop moves to the forward and tests again, which can force that node's forward
                // tree.
                if(!scrutineeIter.getNode().hasForward()) return (Boolean)matchFail.eval();
                scrutineeIter = scrutineeIter.forward();
              }
            }
          }.eval(context, (DecoratedNode)matchExpr.eval());
        }
      };


    
     synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] =
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          Object returnValue;
          
            // The type scheme is a monoType around the undecorated ty child. The parameter's type
            // is taken as given, not generalised, and the false flag is passed as the first
            // argument.
            returnValue =  (
            new PmonoType(
              
              
                false, 
                
                Thunk.transformUndecorate( context.childDecoratedLazy(i_ty) )
            )
            );
          
          return returnValue;
          
        }
      };
    
    
    
     // Exposes paramIndex unchanged, so lookups can recover the parameter's position from the
     // environment entry.
     synthesizedAttributes[Init.silver_compiler_modification_lambda_fn_lambdaParamIndex__ON__silver_compiler_definition_env_ValueDclInfo] =
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          Object returnValue;
          
              returnValue = context.childAsIs(i_paramIndex);
          return returnValue;
          
        }
      };
    
    
    
     // Exposes the id child unchanged, so the entry can be matched back to its lambda by id.
     synthesizedAttributes[Init.silver_compiler_modification_lambda_fn_lambdaId__ON__silver_compiler_definition_env_ValueDclInfo] =
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          Object returnValue;
          
              returnValue = context.childAsIs(i_id);
          return returnValue;
          
        }
      };
    
    
    
     // References to this name are dispatched through a partially applied PlambdaParamReference
     // factory. invokeNamedPartial receives the index array {0} and no named arguments.
     synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] =
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          Object returnValue;
          
            returnValue =  (
            PlambdaParamReference.factory.invokeNamedPartial(new int [] {0},null,null)
            )
            ;
          
          return returnValue;
          
        }
      };
    
    
    
     // Value definitions that target this name dispatch to the PerrorValueDef factory, partially
     // applied in the same way as the reference dispatcher.
     synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] =
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          Object returnValue;
          
            returnValue =  (
            PerrorValueDef.factory.invokeNamedPartial(new int [] {0},null,null)
            )
            ;
          
          return returnValue;
          
        }
      };
    
    
    
     // Left-hand-side definitions dispatch to the PerrorDefLHS factory, partially applied the same
     // way.
     synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] =
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          Object returnValue;
          
            returnValue =  (
            PerrorDefLHS.factory.invokeNamedPartial(new int [] {0},null,null)
            )
            ;
          
          return returnValue;
          
        }
      };
    
    
    
     // Translation-attribute left-hand-side definitions dispatch to the PerrorTransAttrDefLHS
     // factory, built the same way as the other three dispatchers.
     synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] =
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          Object returnValue;
          
            returnValue =  (
            PerrorTransAttrDefLHS.factory.invokeNamedPartial(new int [] {0},null,null)
            )
            ;
          
          return returnValue;
          
        }
      };
    
	}

	/**
	 * Runtime type information for this production. reify rebuilds a node from a reflected AST,
	 * checking its type, its arity and its annotations first. constructDirect builds one from
	 * plain arrays without any checks.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PlambdaParamDcl> {
		@Override
		public PlambdaParamDcl reify(final NAST origAST, final ConsCell rules, TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Mismatched name and AST counts are caught here only when Java assertions are
			// enabled. Otherwise the annotation name check below catches any count other than two.
			assert(annotationNames.length == annotationASTs.length);
			final int sourceGrammarIndex = 0;
			final int sourceLocationIndex = 1;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
			// Fails if the requested result type cannot unify with ValueDclInfo, for example when
			// reify is asked for a Type but finds this production.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:lambda_fn:lambdaParamDcl AST.");

			// Any AST with other than exactly four children is rejected before any child is
			// reified.
			if(childASTs.length != 4)
				throw new SilverError("Production silver:compiler:modification:lambda_fn:lambdaParamDcl expected 4 child(ren), but got " + childASTs.length + ".");

			final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
			// Arrays.equals compares by position, so both annotations must appear in this exact
			// order. A missing, extra or swapped name throws.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:lambda_fn:lambdaParamDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");




			// Children are reified in order, 0 to 3, each against its declared type. The first
			// failure is wrapped with the child name, the total count of 4 and the child's index,
			// and the remaining children are not reified.
			Object fn = null;
			try {
				fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambdaParamDcl", "fn", 4, 0, s);
			}
			Object ty = null;
			try {
				ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambdaParamDcl", "ty", 4, 1, s);
			}
			Object id = null;
			try {
				id = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[2]);
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambdaParamDcl", "id", 4, 2, s);
			}
			Object paramIndex = null;
			try {
				paramIndex = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[3]);
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambdaParamDcl", "paramIndex", 4, 3, s);
			}

			// Annotation ASTs are read by position: 0 is sourceGrammar as a String, and 1 is
			// sourceLocation as a Location. This matches the order checked above.
			Object sourceGrammar = null;
			try {
				sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(SilverException s) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:lambda_fn:lambdaParamDcl", "silver:compiler:definition:env:sourceGrammar", s);
			}
			Object sourceLocation = null;
			try {
				sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(SilverException s) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:lambda_fn:lambdaParamDcl", "silver:compiler:definition:env:sourceLocation", s);
			}


			// Built through the short constructor, so the rebuilt node has a null origin and is
			// not a unique invocation.
			return new PlambdaParamDcl(fn, ty, id, paramIndex, sourceGrammar, sourceLocation);
		}

		@Override
		public PlambdaParamDcl constructDirect(Object[] children, Object[] annos) {
			// Reads children 0 to 3 as fn, ty, id and paramIndex, in order. There is no length
			// check, so arrays shorter than four children or two annotations throw
			// ArrayIndexOutOfBoundsException.
			int counter = 0;
			final Object fn = children[counter];
			++counter;
			final Object ty = children[counter];
			++counter;
			final Object id = children[counter];
			++counter;
			final Object paramIndex = children[counter];
			++counter;

			// The counter is reset because annotations are numbered from zero in their own array.
			counter = 0;
			final Object sourceGrammar = annos[counter];
			++counter;
			final Object sourceLocation = annos[counter];
			++counter;


			return new PlambdaParamDcl(fn, ty, id, paramIndex, sourceGrammar, sourceLocation);
		}


		@Override
		public String getName() {
			return "silver:compiler:modification:lambda_fn:lambdaParamDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
			return NValueDclInfo.nonterminalton;
		}


		@Override
		public String getTypeUnparse() {
			// Describes the signature used in error and debug text: ValueDclInfo built from a
			// String, a Type and two Integers.
			return "top::ValueDclInfo ::= fn::String ty::Type id::Integer paramIndex::Integer ";
		}

		@Override
		public int getChildCount() {
			return 4;
		}

		@Override
		public int getAnnoCount() {
			return 2;
		}


		/**
		 * Returns the inherited-attribute names of the ValueDclInfo nonterminal, which this
		 * production shares with the other productions of that nonterminal.
		 */
		public String[] getOccursInh() {
			return NValueDclInfo.occurs_inh;
		}


		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		// Return the children's inherited attribute definitions to the reflection system.
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			// Exposes the static table filled in the static block above, where only index 1 is
			// non-null.
			return childInheritedAttributes;
		}


	}

	@Override
	public RTTIManager.Prodleton<PlambdaParamDcl> getProdleton() {
		return prodleton;
	}

	/**
	 * Single shared instance, returned by getProdleton for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PlambdaParamDcl> prodleton = new Prodleton();
	

	  /**
	   * Shared factory, used wherever this production is built from an argument array instead of a
	   * direct constructor call.
	   */
	  public static final NodeFactory<NValueDclInfo> factory = new Factory();

  /**
   * Builds nodes from positional arrays and reports the production's curried function type to the
   * runtime.
   */
  public static final class Factory extends NodeFactory<NValueDclInfo> {
    @Override
    public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    
      // Children are read from positions 0 to 3 and annotations from positions 0 and 1,
      // sourceGrammar then sourceLocation. The origin context passed to invoke is not forwarded to
      // the node.
      return new PlambdaParamDcl(
        
        
        
          
            children[0], 
          
        
            children[1], 
          
        
            children[2], 
          
        
            children[3], 
        
        
        
          annotations[0],
        
          annotations[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // The curried type starts from a four-argument function type with named annotations
      // sourceGrammar and sourceLocation. It then applies String, Type, Integer and Integer for
      // the children, String and Location for the annotations, and ValueDclInfo last as the
      // result.
      return (new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")));
    }

    @Override
    public final String toString() {
      return "silver:compiler:modification:lambda_fn:lambdaParamDcl";
    }
  }

}
